package kr.co.talvatix.tada.rider.root.main.route_editor.location_editor

import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import app.rider.placesearch.PlaceSearchBuilder
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search.PlaceSearchRouter
import lib.ribs.router.holder.RouterHolder

internal class LocationEditorRouter(
        view: LocationEditorView,
        presenter: LocationEditorPresenter,
        listener: LocationEditorBuilder.LocationEditorListener
) : VCNCViewRouter<LocationEditorView, LocationEditorPresenter, LocationEditorBuilder.LocationEditorListener>(view, presenter, listener, false) {
    /**
     * Built from this router's listener rather than a component, so place search receives the
     * LocationEditorListener.
     */
    val builder = PlaceSearchBuilder(listener)
    var placeSearchRouter = RouterHolder<PlaceSearchRouter>(null)
}
