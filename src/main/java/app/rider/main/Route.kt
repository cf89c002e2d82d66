package app.rider.main

import kr.co.talvatix.tada.rider.root.main.RouteLocation

/**
 * Origin and destination are required; waypoints may be empty.
 */
data class Route(
    val origin: RouteLocation,
    val destination: RouteLocation,
    val waypoints: List<RouteLocation>
)
