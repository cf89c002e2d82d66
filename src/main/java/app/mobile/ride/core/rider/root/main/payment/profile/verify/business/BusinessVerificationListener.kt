package app.mobile.ride.core.rider.root.main.payment.profile.verify.business

import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter

/** The business profile verification's listener, as the confirm component hands it out. */
interface BusinessVerificationListener : BusinessPaymentProfileVerificationPresenter.Listener
