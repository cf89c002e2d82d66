package kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search

import app.rider.placesearch.PlaceSearchBuilder
import app.rider.placesearch.PlaceSearchInteractor
import kr.co.talvatix.libs.android.rib.VCNCRouter

/**
 * Router with no view of its own; passes false to VCNCRouter, as BraneRoRouter does.
 */
class PlaceSearchRouter(
        interactor: PlaceSearchInteractor,
        listener: PlaceSearchBuilder.Listener): VCNCRouter<PlaceSearchInteractor, PlaceSearchBuilder.Listener>(interactor, listener, false)
