package ride.payment.updater

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter
import com.uber.rib.core.Builder

class RidePaymentUpdaterBuilder(dependency: Dependency) : Builder<RidePaymentUpdaterRouter, RidePaymentUpdaterBuilder.Dependency>(
    dependency) {

    /**
     * Besides the map view dependencies, the parent must supply the listener that is told when the
     * updater closes.
     */
    interface Dependency : MapViewDependencies {
        fun ridePaymentUpdaterListener(): RidePaymentUpdaterListener
    }

    interface Component : ActionableRouter, PaymentOptionSelectorBuilder.Dependency
}
