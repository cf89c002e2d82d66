package app.locationeditor.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder
import app.rider.main.MainViewBuilder.AddressedLocationStream
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.rider.placesearch.PlaceSearchBuilder
import app.rider.placesearch.PlaceSearchInteractor
import app.rx.holders.DataHolder
import app.rx.holders.SubjectDataHolder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView
import com.uber.rib.core.ViewBuilder

/**
 * Builds the location editor's view, presenter and component, and returns the router.
 */
class LocationEditorBuilder(parentComponent: ParentComponent) :
        ViewBuilder<LocationEditorView, LocationEditorRouter, ParentComponent>(parentComponent) {

    class LocationEditorRouterHolder : SubjectDataHolder<PlaceSearchInteractor.Event2>()

    interface LocationEditorListener : ActionableRouter,
        PlaceSearchBuilder.Component,
        FavoritePlaceManagementBuilder.ParentDependencies

    interface ParentComponent : MapViewDependencies {
        fun locationsStream(): DataHolder<List<RouteLocation>>
        fun getLocationEditorBuilder(): AddressedLocationStream
        fun parentListener(): LocationEditorPresenter.LocationEditorListener
        fun getRideRequestRouter(): BoolCombiner
    }

    /**
     * attachToRoot is false, so the caller attaches the view. The cast fails unless the layout
     * root is a LocationEditorView.
     */
    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): LocationEditorView {
        return inflater.inflate(R.layout.location_editor_view, group, false) as LocationEditorView
    }

    /**
     * The defaults allow no waypoints, set no index being updated, and do not edit a favorite.
     */
    data class InitParams(
            val maxWaypoint: Int = 0,
            val updatingIndex: Int? = null,
            val isFavorite: Boolean = false
    )

    /**
     * The view gets its presenter and delegates before the component is built. The presenter is
     * injected before the router is returned.
     */
    fun createRouter(parentViewGroup: ViewGroup, initParams: InitParams): LocationEditorRouter {
        val view = a(parentViewGroup)
        val listener = LocationEditorPresenter()
        val presenter = PlaceSearchState(listener.presenting)
        view.presenter = presenter
        /**
         * A lambda, so getIfActive is checked on every call rather than once here.
         */
        view.interactableDelegate = { listener.getIfActive() }
        view.keyboardHeightDetector = a.keyboardHeightDetector()
        val component = LocationEditorComponent(
                RiderApplication.appComponent,
                a,
                listener,
                presenter,
                view,
                initParams
        )
        component.inject(presenter)
        return component.routerProvider.get()
    }
}
