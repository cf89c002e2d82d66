/*
 * A screen router, the only one here whose last constructor argument is true. It holds a builder
 * for the payment option list and one for business payment profile verification.
 * verificationAttachInfo tracks the verification child and starts as an empty holder.
 */
package kr.co.talvatix.tada.rider.root.main.payment.option.selector

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter
import payment.option.list.PaymentOptionListBuilder
import lib.ribs.router.holder.RouterHolder

class PaymentOptionSelectorRouter(
    view: PaymentOptionSelectorView,
    interactor: PaymentOptionSelectorInteractor,
    component: PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent
) : VCNCScreenRouter<PaymentOptionSelectorView, PaymentOptionSelectorInteractor, PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent>(view, interactor, component, true) {

    val listBuilder = PaymentOptionListBuilder(component)
    val verificationBuilder = BusinessPaymentProfileVerificationBuilder(component)
    /**
     * A public var, so code outside this class must replace it when the verification child is
     * attached or detached.
     */
    var verificationAttachInfo = RouterHolder<BusinessPaymentProfileVerificationRouter>(null)
}
