/*
 * Starting state for the route editor: the endpoints, the waypoints, the waypoint cap and the slot
 * to open on.
 */
package app.route.editor

import kr.co.talvatix.tada.rider.root.main.RouteLocation

data class RouteEditorInitParams(
    val origin: RouteLocation?,
    val destination: RouteLocation?,
    val waypoints: List<RouteLocation>,
    val maxWaypoints: Int,
    val updatingIndex: Int?
)
