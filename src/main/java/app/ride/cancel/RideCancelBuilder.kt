package app.ride.cancel

import android.view.ViewGroup
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import app.rider.api.AppComponent
import app.rider.main.MainInteractor
import app.rider.main.MainViewBuilder
import app.ride.bizreason.BizReasonUpdaterBuilder
import app.ride.canceled.animation.CanceledViewBuilder
import ride.connectionstatus.ConnectionStatusViewBuilder
import ride.couponupdater.RideCouponUpdaterBuilder
import app.ride.cancel.matched.MatchedViewInflater
import ride.payment.updater.RidePaymentUpdaterBuilder
import ride.pending.PendingViewBuilder
import app.ride.reviewtip.TipReviewBuilder
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.ride.RideRouter

/**
 * RIB Builder for the ride.
 */
class RideCancelBuilder(
    dependency: RideCancelDependency
) : z0.k.a.a.d<RideRouter, RideCancelBuilder.RideCancelDependency>(dependency) {

    /**
     * Carries the ride; only its id is split out into RideIdHolder for the component.
     */
    data class InitParams(
        val ride: RideDTO
    )

    /**
     * Bindings the parent must supply to this RIB; the whole object is passed into the component.
     */
    interface RideCancelDependency : MapViewDependencies {
        fun apiClient(): BoolCombiner
        fun rideStore(): MainViewBuilder.AddressedLocationStream
        fun resourceProvider(): MapPointerListener
        fun analytics(): MainInteractor.DrawerController
        fun cancelFlow(): RideInteractor.RideListener

    }

    /**
     * Gathers every child builder's dependency interface so a single component can serve all of
     * them.
     */
    interface CancelScope :
        ActionableRouter<RideInteractor>,
        PendingViewBuilder.Dependency,
        MatchedViewInflater.MatchedDependency,
        TipReviewBuilder.ParentComponent,
        CanceledViewBuilder.CanceledBuildParent,
        ConnectionStatusViewBuilder.ConnectionStatusDependency,
        RidePaymentUpdaterBuilder.Dependency,
        RideCouponUpdaterBuilder.Dependency,
        BizReasonUpdaterBuilder.ParentComponent {
    }

    /**
     * Build the ride RIB with the given params.
     */
    fun build(parentViewGroup: ViewGroup, params: InitParams): RideRouter {
        val interactor = RideInteractor()
        val appComponent = (null as RiderApplication.ComponentAccessor).appComponent
        val dependency = a_5
        // Only the ride id gets its own holder; the full ride still travels inside params.
        val rideIdHolder = RideIdHolder(params.ride.id)
        z0.c.a.t.j.A(appComponent, AppComponent::class.java)
        z0.c.a.t.j.A(dependency, RideCancelDependency::class.java)
        z0.c.a.t.j.A(rideIdHolder, RideIdHolder::class.java)
        z0.c.a.t.j.A(interactor, RideInteractor::class.java)
        z0.c.a.t.j.A(parentViewGroup, ViewGroup::class.java)
        z0.c.a.t.j.A(params, InitParams::class.java)

        // The router comes from the component's provider rather than being constructed here.
        return DaggerTripCancelComponent(rideIdHolder, appComponent, dependency, interactor, parentViewGroup, params, null)
            .tadaRootViewRouterProvider.get()
    }
}
