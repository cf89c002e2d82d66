/*
 * Turns the route's location slots into input rows, giving each slot a role and an end button from
 * the waypoint limit and favorite flag in initParams, which must be set before the first list
 * arrives.
 */
package app.locationeditor.di

import app.locationeditor.di.LocationInputView.EndButtonType
import app.locationeditor.di.LocationInputView.LocationType
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.rider.root.main.RouteLocation

class RouteItemsMapper(private val state: PlaceSearchState) :

    Function<List<RouteLocation?>, List<Pair<RouteLocation?, Pair<LocationType, EndButtonType>>>> {

    override fun apply(input: List<RouteLocation?>): List<Pair<RouteLocation?, Pair<LocationType, EndButtonType>>> {

        return input.mapIndexed { index, routeLocation ->
            val locationType = when (index) {
                0 -> LocationType.ORIGIN
                input.lastIndex -> LocationType.DESTINATION
                else -> LocationType.WAYPOINT
            }

            val endButtonType = when (index) {
                0 -> EndButtonType.NONE
                input.lastIndex -> {
                    // For example, four slots give two waypoints, and ADD shows until that count
                    // equals the configured waypointCount.
                    val waypointCount = maxOf(input.size - 2, 0)
                    if (waypointCount == state.initParams.waypointCount) {
                        EndButtonType.NONE
                    } else {
                        EndButtonType.ADD
                    }
                }
                else -> {
                    // Middle slots get DELETE unless the waypoint limit is 0.
                    when (state.initParams.waypointCount) {
                        0 -> EndButtonType.NONE
                        else -> EndButtonType.DELETE
                    }
                }
            }

            // The favorite flag replaces every role with FAVORITE but keeps the end buttons.
            val type = when {
                state.initParams.isFavorite -> LocationType.FAVORITE
                else -> locationType
            }

            routeLocation to (type to endButtonType)
        }
    }

}
