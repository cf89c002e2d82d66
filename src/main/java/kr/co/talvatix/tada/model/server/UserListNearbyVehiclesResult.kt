/*
 * Models the nearby-vehicles response as a list of vehicle positions, each carrying ride type,
 * coordinates, bearing and speed.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListNearbyVehiclesResult(
    val vehicleLocations: List<TypedVehicleLocation>
) {
    @JsonClass(generateAdapter = true)
    data class TypedVehicleLocation(
        val rideType: String,
        val lng: Double,
        val lat: Double,
        val bearing: Double,
        val speedMeterPerSecond: Double
    )
}
