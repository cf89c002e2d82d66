/*
 * Creates the catalogue screen. It inflates the view, makes the interactor, links the view to the
 * interactor's presenter state, and has a component build the router from those same instances.
 */
package app.ride.request.factory.catalogue

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import app.ride.model.RideTiming
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueView
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueRouter

class RideCatalogueViewFactory(dependency: RideCatalogueParent) : ViewBuilder<RideCatalogueView, com.uber.rib.core.Router<*, *>, RideCatalogueViewFactory.RideCatalogueParent>(dependency) {
    override fun inflateView(inflater: LayoutInflater, parentView: ViewGroup?): RideCatalogueView {
        // The view is not attached to the parent here, and the cast throws if the layout's root is
        // not a RideCatalogueView.
        return inflater.inflate(R.layout.ride_catalogue_view, parentView, false) as RideCatalogueView
    }

    /**
     * The view is given its presenter and an interactable that is the interactor only while it is
     * active; the component then builds the router.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): RideCatalogueRouter {
        val view = createView(parentViewGroup)
        val interactor = RideCatalogueInteractor()
        // Wraps the interactor's own presenting object, so the view and the interactor share
        // state.
        val presenter = PresenterHolder(interactor.presenting)
        view.presenter = presenter
        view.interactableDelegate = GetIfActiveFunction(interactor)
        // The component receives the same interactor, presenter and view objects created above.
        return RideCatalogueComponent(RiderApplication.appComponent(), dependency, interactor, presenter, view, initParams)
            .routerProvider.get()
    }

    interface RideCatalogueListener : ActionableRouter
    interface RideCatalogueParent : MapViewDependencies

    /**
     * Read by the interactor to form the catalogue request.
     */
    data class InitParams(
        val rideType: String,
        val requestType: RideTiming
    )
}
