/*
 * Pairs a location, which may be null, with a rideTypes list that must not be null.
 */
package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.Location
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListNearbyVehiclesParams(
    val location: Location?,
    val rideTypes: List<String>
)
