/*
 * Builds the cab flow RIB. Each build makes a new RideRequestPresenter as the interactor and wraps
 * it in a CabFlowComponentImpl together with the app component, the parent's dependency, the view
 * group and initParams. It then returns that component's CabRouter. CabFlowComponent lists what
 * the parent must supply.
 */
package app.rider.cab.flow

import android.view.ViewGroup
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import app.ride.cancel.RideCancelBuilder
import app.ride.request.RideRequestRouter
import app.rider.main.MainViewBuilder.AddressedLocationStream
import app.rider.main.MainInteractor.DrawerController
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.cab.CabRouter

class CabFlowRouter(component: CabFlowComponent) : com.uber.rib.core.Builder<CabRouter, CabFlowRouter.CabFlowComponent>(component) {

    interface CabFlowComponent : MapViewDependencies {
        fun getPresenterDependency(): BoolCombiner

        fun getFlowDependency(): AddressedLocationStream

        fun getLocationRouter(): MapPointerListener

        fun getLocationEditor(): DrawerController

        fun getDestination(): RideRequestPresenter.RideRequestListener
    }

    /**
     * Builds the cab flow: its interactor restores a current ride or a stored request, or starts
     * a new request as initParams says.
     */
    fun build(parentViewGroup: ViewGroup, initParams: ViewGroupHolder): CabRouter {
        val interactor = RideRequestPresenter()
        val component = CabFlowComponentImpl(RiderApplication.appComponent(), dependency, interactor, parentViewGroup, initParams)
        return component.cabRouterProvider.get()
    }

    /**
     * Extends the ride request and ride cancel dependency interfaces, so this flow's component can
     * act as the parent of both child builders.
     */
    interface CabFlowModule : ActionableRouter, RideRequestRouter.RideRequestRouterComponent, RideCancelBuilder.RideCancelDependency
}
