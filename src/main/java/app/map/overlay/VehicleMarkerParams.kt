package app.map.overlay

import app.ride.fee.RideTier
import com.naver.maps.map.overlay.Marker

/**
 * marker may be null, but MarkerDistanceComparator requires it to be set.
 */
data class VehicleMarkerParams(
    val marker: Marker?,
    val rideType: RideTier,
)
