package kr.co.talvatix.tada.model

import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult

/** A nearby vehicle as listNearbyVehicles returns it, under the name the home screen's vehicle steps use. */
typealias Vehicle = UserListNearbyVehiclesResult.TypedVehicleLocation
