/*
 * Manages the payment option selector as a child of the payment profile detail screen.
 * showPaymentOptionSelector builds the selector, attaches it into the view's container with a
 * bottom slide transition and stores the returned holder. detachOptionSelector detaches the held
 * router and swaps in an empty holder. The holder's isAttached check keeps a second selector from
 * opening over the first.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.detail

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.profile.detail.PaymentProfileDetailBuilder
import app.payment.profile.detail.PaymentProfileDetailInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import lib.ribs.router.holder.RouterHolder as ValueHolder
import app.screen.transition.anim.BottomSlideTransitions
import kr.co.talvatix.tada.model.PaymentMethodDTO
import payment.option.PaymentOptionId
import payment.option.PaymentOptionType

/**
 * Router of the payment profile detail screen. Builds and holds the payment option selector.
 */
class PaymentProfileDetailRouter(
    view: PaymentProfileDetailView,
    interactor: PaymentProfileDetailInteractor,
    component: PaymentProfileDetailBuilder.Component
) : VCNCScreenRouter<PaymentProfileDetailView, PaymentProfileDetailInteractor, PaymentProfileDetailBuilder.Component>(
    view,
    interactor,
    component,
    true
) {
    val builder = PaymentOptionSelectorBuilder(component)
    /**
     * Starts empty. It is replaced by attachChild's result when the selector opens and by a new
     * empty holder when it is detached.
     */
    var optionSelectorRouterHolder = ValueHolder<PaymentOptionSelectorRouter?>(null)

    /** Opens the payment option selector, payment methods only, with [paymentMethod] chosen; once at a time. */
    fun showPaymentOptionSelector(paymentMethod: PaymentMethodDTO?) {
        if (optionSelectorRouterHolder.isAttached()) return
        // A null paymentMethod means nothing is preselected; a method with id 7 becomes
        // PaymentOptionId(METHOD, 7).
        val preselected = paymentMethod?.let { PaymentOptionId(PaymentOptionType.METHOD, it.id) }
        val initParams = PaymentOptionSelectorBuilder.InitParams(preselected, showOnlyPaymentMethod = true)
        optionSelectorRouterHolder = attachChild(
            builder.createRouter(viewGroupHolder.viewGroup, initParams), viewGroupHolder, BottomSlideTransitions())
    }

    fun detachOptionSelector() {
        optionSelectorRouterHolder.router?.let { detachChild(it) }
        // Resetting the holder lets the isAttached guard allow the next showPaymentOptionSelector
        // call.
        optionSelectorRouterHolder = ValueHolder(null)
    }
}
