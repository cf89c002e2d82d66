package app.ride.cancel.matched

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.menu.button.MenuButtonBuilder
import app.mylocation.di.MyLocationButtonBuilder
import app.rib.actionable.ActionableRouter
import app.ride.driverprofile.RideDriverProfileBuilder
import app.rider.main.MainInteractor
import app.rider.main.MainViewBuilder
import app.di.RideRepository.RideState
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView

/**
 * RIB view builder for the matched view.
 */
class MatchedViewInflater(dep: MatchedDependency) : com.uber.rib.core.ViewBuilder<View, com.uber.rib.core.Router<*, *>, MatchedViewInflater.MatchedDependency>(dep) {

    /**
     * Aggregates the dependency interfaces of the child RIBs under the matched view.
     */
    interface ParentComponent : ActionableRouter,
        MenuButtonBuilder.Dependencies,
        MyLocationButtonBuilder.MyLocationButtonComponent,
        MapViewDependencies,
        RideDriverProfileBuilder.ParentComponent

    /**
     * Unlike RideCancelDependency, this one also needs rideState and pickupListener from the
     * parent.
     */
    interface MatchedDependency : MapViewDependencies {
        fun resourceProvider(): MapPointerListener
        fun rideStore(): MainViewBuilder.AddressedLocationStream
        fun apiClient(): BoolCombiner
        fun rideState(): RideState
        fun analytics(): MainInteractor.DrawerController
        fun pickupListener(): PickupPresenter.PickupListener
    }

    /**
     * The matched view takes no init parameters.
     */
    object InitParams

    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): View {
        // attachToRoot is false, so the view is returned unattached; the cast throws if the layout
        // root is not a MatchedView.
        return inflater.inflate(R.layout.matched_view, group, false) as MatchedView
    }
}
