/*
 * Pairs a vehicle's map marker with its ride tier.
 */
package app.map.overlay

import app.ride.fee.RideTier
import com.naver.maps.map.overlay.Marker

data class VehicleMarkerParams(
    val marker: Marker,
    val rideType: RideTier,
)
