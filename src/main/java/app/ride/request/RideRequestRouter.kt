/*
 * Builds the ride request RIB. build pairs a fresh RequestInteractor with a RequestComponentImpl,
 * made from the app component, the parent's dependency, the parent view group and a destination,
 * and returns the router from that component's taskProvider. RequestDestination picks whether the
 * flow restores a saved RideRequest or starts new at a route location type. The nested interfaces
 * list what the parent component must supply and the dependency interfaces that the module
 * combines.
 */
package app.ride.request

import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import android.view.ViewGroup
import app.cab.confirmorigin.di.ConfirmOriginBuilder.OriginDependencies
import app.cab.confirm.di.ConfirmViewBuilder.ParentComponent
import f.a.a.a.a.a.a.quatatix.QuataTixBuilder
import app.route.editor.RouteEditorBuilder.RouteEditorDependencies
import kr.co.talvatix.tada.rider.RiderApplication
import app.rider.main.MainViewBuilder.AddressedLocationStream
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.cab.request.RequestRouter
import rider.routeeditor.locationtype.RouteLocationType

class RideRequestRouter(component: RideRequestRouterComponent) : com.uber.rib.core.Builder<RequestRouter, RideRequestRouter.RideRequestRouterComponent>(component) {

    /**
     * Each build gets exactly one case. The toString overrides give short names, for example
     * New(locationType=...) instead of NewDestination(locationType=...).
     */
    sealed class RequestDestination {
        data class RestoreDestination(val rideRequest: RideRequest) : RequestDestination() {
            override fun toString() =
                "Restore(rideRequest=$rideRequest)"
        }

        data class NewDestination(val locationType: RouteLocationType) : RequestDestination() {
            override fun toString() =
                "New(locationType=$locationType)"
        }
    }

    /**
     * Lists what the parent's component must supply. CabFlowRouter.CabFlowModule extends this
     * interface.
     */
    interface RideRequestRouterComponent : NamedMapViewDependencies {
        fun apiClient(): BoolCombiner
        fun rideStore(): AddressedLocationStream
        fun resourceProvider(): MapPointerListener
        fun getRequestDependencies(): RequestInteractor.RequestListener
    }

    /**
     * Builds the request flow, which starts at the destination's screen (route editor or
     * confirmation).
     */
    fun build(parentViewGroup: ViewGroup, destination: RequestDestination): RequestRouter {
        // A new interactor and component are made on every build, so two builds never share
        // interactor state.
        val interactor = RequestInteractor()
        val component = RequestComponentImpl(RiderApplication.appComponent(), dependency, interactor, parentViewGroup, destination)
        return component.taskProvider.get()
    }

    interface RideRequestRouterModule : ActionableRouter, RouteEditorDependencies, ParentComponent, QuataTixBuilder.AvailabilityDependencies, OriginDependencies {
        override fun getCabRequestDependency(): MapPointerListener
        override fun getRideRequestRouter(): BoolCombiner
    }
}
