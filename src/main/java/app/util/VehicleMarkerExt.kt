@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import app.map.overlay.MarkerFactory
import app.map.overlay.VehicleMarkerParams
import app.ride.fee.RideTier
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.VehicleLocation
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult

/**
 * A nearby vehicle as a map marker at its position and bearing, drawn with the compact-car icon
 * and ranked by its ride tier.
 */
fun UserListNearbyVehiclesResult.TypedVehicleLocation.toVehicleMarkerParams(): VehicleMarkerParams =
    VehicleMarkerParams(
        MarkerFactory.createVehicleMarker(
            R.drawable.marker_vehicles_compact_car,
            VehicleLocation(lng, lat, bearing, speedMeterPerSecond)
        ),
        RideTier.parse(rideType)
    )
