/*
 * Builds the place-search unit, which has no view of its own. A fresh PlaceSearchInteractor, the
 * app component, the parent dependency and the parent view group go to PlaceSearchComponent's
 * builder, and the router comes from its provider. Component lists what the parent must provide.
 */
package app.rider.placesearch

import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import app.rider.main.MainViewBuilder
import app.rx.holders.DataSource
import com.uber.rib.core.Builder
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search.PlaceSearchRouter

class PlaceSearchBuilder(component: Component) : Builder<PlaceSearchRouter, PlaceSearchBuilder.Component>(component) {

    interface Listener : ActionableRouter

    /** The search has no view: parentViewGroup is only checked, and the interactor is injected by the router. */
    fun build(parentViewGroup: ViewGroup): PlaceSearchRouter {
        val interactor = PlaceSearchInteractor()
        return PlaceSearchComponent.Builder()
            .build(RiderApplication.appComponent(), dependency, interactor, parentViewGroup)
            .routerProvider.get()
    }

    /**
     * Its three methods return the same types that PlaceSearchInteractor injects for its location
     * stream, its request source and its result listener.
     */
    interface Component : MapViewDependencies {
        fun getFlowDependency(): MainViewBuilder.AddressedLocationStream
        fun searchStream(): DataSource<PlaceSearchInteractor.Request>
        fun getResultListener(): PlaceSearchInteractor.ResultListener
    }
}
