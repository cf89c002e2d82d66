/*
 * Joins the verification screen's view, its presenter (passed as the interactor) and the builder's
 * component into a VCNCScreenRouter. It adds no behavior of its own.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.verify

import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

/**
 * The final true argument is handed to VCNCScreenRouter as is.
 */
class BusinessPaymentProfileVerificationRouter(
        view: BusinessPaymentProfileVerificationView,
        interactor: BusinessPaymentProfileVerificationPresenter,
        component: BusinessPaymentProfileVerificationBuilder.Interactor
) : VCNCScreenRouter<BusinessPaymentProfileVerificationView,
        BusinessPaymentProfileVerificationPresenter,
        BusinessPaymentProfileVerificationBuilder.Interactor>(view, interactor, component, true)
