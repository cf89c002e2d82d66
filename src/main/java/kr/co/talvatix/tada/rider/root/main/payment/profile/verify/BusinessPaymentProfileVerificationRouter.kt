package kr.co.talvatix.tada.rider.root.main.payment.profile.verify

import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

/**
 * Adds no behaviour of its own. It only binds this view, interactor and component to the base
 * router.
 */
class BusinessPaymentProfileVerificationRouter(
        view: BusinessPaymentProfileVerificationView,
        interactor: BusinessPaymentProfileVerificationInteractor,
        component: BusinessPaymentProfileVerificationBuilder.Component
) : VCNCScreenRouter<BusinessPaymentProfileVerificationView,
        BusinessPaymentProfileVerificationInteractor,
        BusinessPaymentProfileVerificationBuilder.Component>(view, interactor, component, true)
