/*
 * Coordinates the route editor's two child screens. On activation it opens the location editor.
 * When a slot is picked there, it shows the map picker with a title for that slot. When the map
 * picker confirms, it writes the location into the shared route stream, then either reports a
 * complete route to the listener or returns to the location editor. selectedIndex carries the
 * picked slot from the editor's listener to the map picker's listener. routeStream, listener,
 * context and initParams are lateinit, so all four must be set before activation or any callback.
 */
package app.route.editor

import android.content.Context
import app.locationeditor.di.LocationEditorBuilder
import app.locationeditor.di.LocationEditorPresenter
import app.branero.di.BraneRoBuilder
import app.branero.di.BraneRoInteractor
import app.rib.interactor.RibInteractor
import app.rider.main.Route
import app.rx.holders.DataHolder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.route_editor.RouteEditorRouter

class RouteEditorInteractor :
    RibInteractor<com.uber.rib.core.EmptyPresenter, RouteEditorRouter>() {

    interface Listener {
        fun onRouteConfirmed(route: Route)
        fun close()
    }

    lateinit var routeStream: DataHolder<List<RouteLocation?>>

    lateinit var listener: Listener

    lateinit var context: Context

    /**
     * This is the index in the route list of the slot being edited. It stays null until a location
     * is selected.
     */
    var selectedIndex: Int? = null

    lateinit var initParams: RouteEditorInitParams

    override fun didBecomeActive(reason: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(reason)

        // The first editor opens on the slot given by updatingIndex, which may be null.
        router.openLocationEditor(
            LocationEditorBuilder.InitParams(
                maxWaypoints = initParams.maxWaypoints,
                updateIndex = initParams.updatingIndex
            )
        )
    }

    inner class LocationEditorListener : LocationEditorPresenter.LocationEditorListener {

        override fun onLocationSelected(routeLocation: RouteLocation?, index: Int) {
            selectedIndex = index
            // Take a route of four entries [origin, w1, w2, destination]. Index 0 is the origin, 3
            // is the destination, and 1 and 2 are waypoints numbered "1" and "2". With three
            // entries, the only waypoint, at index 1, gets an empty number. With two entries,
            // index 1 matches lastIndex first, so it is the destination.
            val searchTitle =
                when {
                    index == 0 -> context.getString(R.string.location_map_picker_origin)
                    index == routeStream.get().lastIndex -> context.getString(
                        R.string.location_map_picker_destination
                    )
                    index == 1 -> context.getString(
                        R.string.location_map_picker_waypoints,
                        if (routeStream.get().size == 3) "" else index.toString()
                    )
                    else -> context.getString(
                        R.string.location_map_picker_waypoints,
                        index.toString()
                    )
                }
            val pickerTitle = context.getString(
                R.string.location_map_picker_location_done,
                searchTitle
            )

            // The warning appears only when the list holds waypoint slots besides the origin and
            // destination.
            val warningString: String? = if (routeStream.get().size > 2) context.getString(R.string.location_map_picker_warning_waypoints) else null

            router.openBraneRo(
                BraneRoBuilder.InitParams(
                    location = routeLocation,
                    title = pickerTitle,
                    warningString = warningString
                )
            )
            router.hideLocationEditor()
        }

        override fun onBackPressed() {
            listener.close()
        }
    }

    inner class MapPickerListener : BraneRoInteractor.MapPickerListener {
        override fun onLocationConfirmed(location: RouteLocation?) {
            // The code works on a copy, so the stream changes only through the set call below.
            val routeLocations = routeStream.get().toMutableList()

            if (selectedIndex != null) {
                // A null or out-of-range index leaves the route unchanged, but the completeness
                // check below still runs.
                if (routeLocations.size > selectedIndex!! && selectedIndex!! >= 0) {
                    routeLocations[selectedIndex!!] = location
                    routeStream.set(routeLocations.toList())
                }
            }

            val route = routeLocations.filterNotNull()
            // The route is complete only when no slot is null. For example, [A, null, B] filters
            // to two entries; the sizes differ, so the editor reopens with no slot preselected.
            if (routeLocations.size == route.size) {
                // With [A, B, C], the route is origin A, waypoint B and destination C. Fewer than
                // two locations give no route, and nothing is reported.
                val routeData = if (route.size < 2) {
                    null
                } else {
                    val origin = route.first()
                    val waypoints =
                        route.drop(1).dropLast(1)
                    val destination = route.last()
                    Route(
                        origin = origin,
                        destination = destination,
                        waypoints = waypoints
                    )
                }
                if (routeData != null) {
                    listener.onRouteConfirmed(routeData)
                }
            } else {
                router.closeBraneRo()
                router.openLocationEditor(
                    LocationEditorBuilder.InitParams(
                        maxWaypoints = initParams.maxWaypoints,
                        updateIndex = null
                    )
                )
            }
        }

        /**
         * Dismissing the picker drops the picked location and reopens the editor on the same slot.
         */
        override fun onDismiss() {
            router.closeBraneRo()
            router.openLocationEditor(
                LocationEditorBuilder.InitParams(
                    maxWaypoints = initParams.maxWaypoints,
                    updateIndex = selectedIndex
                )
            )
        }
    }
}
