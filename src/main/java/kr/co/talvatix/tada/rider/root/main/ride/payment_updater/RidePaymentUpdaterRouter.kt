package kr.co.talvatix.tada.rider.root.main.ride.payment_updater

import kr.co.talvatix.libs.android.rib.VCNCRouter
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
}
