package app.rider.main

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.rider.root.main.RouteLocation

/**
 * Origin and destination are required; waypoints may be empty.
 * Moshi reads and writes it through RouteJsonAdapter (a stored RideRequest holds one).
 */
@JsonClass(generateAdapter = true)
data class Route(
    val origin: RouteLocation,
    val destination: RouteLocation,
    val waypoints: List<RouteLocation>
)
