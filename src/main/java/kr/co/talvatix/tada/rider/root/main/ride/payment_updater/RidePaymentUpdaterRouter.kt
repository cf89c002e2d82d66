package kr.co.talvatix.tada.rider.root.main.ride.payment_updater

import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import kr.co.talvatix.libs.android.rib.parentViewGroupHolder
import com.uber.rib.core.Router
import app.payment.option.selector.PaymentOptionSelectorBuilder
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import ride.payment.updater.RidePaymentUpdaterBuilder
import ride.payment.updater.RidePaymentUpdaterInteractor
import lib.ribs.router.holder.RouterHolder

class RidePaymentUpdaterRouter(
        interactor: RidePaymentUpdaterInteractor,
        component: RidePaymentUpdaterBuilder.Component
) : VCNCRouter<RidePaymentUpdaterInteractor, RidePaymentUpdaterBuilder.Component>(interactor, component, false) {
    /**
     * Built from this router's own component, so the payment option selector gets its dependencies
     * from RidePaymentUpdaterBuilder.Component.
     */
    val paymentUpdaterBuilder = PaymentOptionSelectorBuilder(component)
    var paymentOptionSelectorRouter = RouterHolder<PaymentOptionSelectorRouter>(null)

    /** The selector's builder and attached router, as the interactor names them. */
    val paymentOptionSelectorBuilder: PaymentOptionSelectorBuilder get() = paymentUpdaterBuilder
    var paymentOptionSelectorAttachInfo: RouterHolder<PaymentOptionSelectorRouter> by this::paymentOptionSelectorRouter

    /** This router has no view: the selector goes into the view group of the closest parent with one. */
    val viewGroupHolder: ViewGroupHolder get() = parentViewGroupHolder()

    /** Attaches [child] with its view put into [container]. */
    fun <R : Router<*, *>> attachChildView(child: R, container: ViewGroupHolder): RouterHolder<R> =
        attachChild(child, container)

    /** Detaches [child], which takes its view out, and forgets the selector. */
    fun detachChildView(child: Router<*, *>) {
        detachChild(child)
        paymentOptionSelectorRouter = RouterHolder(null)
    }
}
