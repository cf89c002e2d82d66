/*
 * Routes the location editor view and holds what its place search child needs: a builder made from
 * the editor's listener, a holder for the attached router that starts empty, and accessors that
 * expose these under other names.
 */
package kr.co.talvatix.tada.rider.root.main.route_editor.location_editor

import android.view.ViewGroup
import app.locationeditor.di.LocationEditorBuilder
import app.locationeditor.di.LocationEditorPresenter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import app.rider.placesearch.PlaceSearchBuilder
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search.PlaceSearchRouter
import lib.ribs.router.holder.RouterHolder

class LocationEditorRouter(
        view: LocationEditorView,
        presenter: LocationEditorPresenter,
        listener: LocationEditorBuilder.LocationEditorListener
) : VCNCViewRouter<LocationEditorView, LocationEditorPresenter, LocationEditorBuilder.LocationEditorListener>(view, presenter, listener, false) {
    val builder = PlaceSearchBuilder(listener)
    /**
     * Stays empty until a router is stored here, either directly or through placeSearchAttachInfo.
     */
    var placeSearchRouter = RouterHolder<PlaceSearchRouter>(null)

    /** The attached place search, under the name the presenter uses. */
    var placeSearchAttachInfo: RouterHolder<PlaceSearchRouter>
        get() = placeSearchRouter
        set(value) {
            placeSearchRouter = value
        }

    /**
     * Returns the same builder instance on every call.
     */
    val placeSearchBuilder: PlaceSearchBuilder get() = builder

    /** Place search has no view; this view is only handed to its builder. */
    val parentViewGroup: ViewGroup get() = view
}
