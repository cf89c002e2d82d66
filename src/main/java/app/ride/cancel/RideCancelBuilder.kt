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

import dagger.internal.Preconditions

/**
 * RIB Builder for the ride.
 */
class RideCancelBuilder(
    dependency: RideCancelDependency
) : com.uber.rib.core.Builder<RideRouter, RideCancelBuilder.RideCancelDependency>(dependency) {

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
        ActionableRouter,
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
        val dependency = this.dependency
        // Only the ride id gets its own holder; the full ride still travels inside params.
        val rideIdHolder = RideIdHolder(params.ride.id)
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        Preconditions.checkBuilderRequirement(dependency, RideCancelDependency::class.java)
        Preconditions.checkBuilderRequirement(rideIdHolder, RideIdHolder::class.java)
        Preconditions.checkBuilderRequirement(interactor, RideInteractor::class.java)
        Preconditions.checkBuilderRequirement(parentViewGroup, ViewGroup::class.java)
        Preconditions.checkBuilderRequirement(params, InitParams::class.java)

        // The router comes from the component's provider rather than being constructed here.
        return DaggerTripCancelComponent(rideIdHolder, appComponent, dependency, interactor, parentViewGroup, params, null)
            .tadaRootViewRouterProvider.get()
    }
}
