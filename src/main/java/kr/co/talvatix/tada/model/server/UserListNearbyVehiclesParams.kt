package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.Location
import z0.j.a.p

/**
 * location may be null, but rideTypes must be a non-null list.
 */
@p(generateAdapter = true)
data class UserListNearbyVehiclesParams(
    val location: Location?,
    val rideTypes: List<String>
)
