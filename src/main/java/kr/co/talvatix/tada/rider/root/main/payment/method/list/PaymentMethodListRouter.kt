/*
 * Shows the payment method list and manages one creator child on top of it, tracked in
 * paymentMethodCreatorAttachInfo. attachPaymentMethodCreator returns the tracked creator while it
 * is attached, and otherwise builds and attaches a new one. detachPaymentMethodCreator removes the
 * creator and empties the holder. Every attach goes through the overridden attachChild, so
 * children slide in from the right.
 */
package kr.co.talvatix.tada.rider.root.main.payment.method.list

import app.payment.creator.PaymentMethodCreatorBuilder
import app.payment.method.list.presenter.PaymentMethodListBuilder.PaymentMethodListComponent
import app.payment.method.list.presenter.PaymentMethodListPresenter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter
import lib.ribs.router.holder.RouterHolder
import app.screen.transition.anim.RightSlideTransitions
import com.uber.rib.core.Router
import kr.co.talvatix.libs.android.rib.ViewGroupHolder

class PaymentMethodListRouter(
    view: PaymentMethodListView,
    interactor: PaymentMethodListPresenter,
    component: PaymentMethodListComponent,
) : VCNCViewRouter<PaymentMethodListView, PaymentMethodListPresenter, PaymentMethodListComponent>(view, interactor, component, false) {

    private val paymentMethodCreatorBuilder = PaymentMethodCreatorBuilder(component)
    /**
     * Starts as an empty holder; isAttached on it decides whether the next attach call reuses the
     * creator or builds a new one.
     */
    var paymentMethodCreatorAttachInfo = RouterHolder<PaymentMethodCreatorRouter>(null)

    /** The creator is a screen of its own: it goes on the screen stack over payment management, not into the list's container. */
    override fun <R : Router<*, *>> attachChild(child: R, container: ViewGroupHolder): RouterHolder<R> =
        attachChild(child, container, RightSlideTransitions())

    // Reuses the creator if it is already attached, otherwise builds and attaches a new one
    fun attachPaymentMethodCreator(): PaymentMethodCreatorRouter {
        if (paymentMethodCreatorAttachInfo.isAttached()) {
            // Relies on an attached holder carrying its router.
            return paymentMethodCreatorAttachInfo.router!!
        }
        // The creator is built with the list's own view group as parent and InitParams(false).
        val router = paymentMethodCreatorBuilder.build(viewGroupHolder.viewGroup, PaymentMethodCreatorBuilder.InitParams(false))
        // Goes through the overridden attachChild, so this attach gets RightSlideTransitions.
        paymentMethodCreatorAttachInfo = attachChild(router, viewGroupHolder)
        return router
    }

    fun detachPaymentMethodCreator(router: PaymentMethodCreatorRouter) {
        detachChild(router)
        // Emptying the holder makes the next attachPaymentMethodCreator build a fresh creator
        // instead of returning the one just detached.
        paymentMethodCreatorAttachInfo = RouterHolder(null)
    }
}
