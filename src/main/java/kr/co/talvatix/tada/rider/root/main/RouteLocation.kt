/*
 * Holds a route point: an AddressedLocation together with the LocationSource it came from.
 */
package kr.co.talvatix.tada.rider.root.main

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.server.UserRequestRideParams

@JsonClass(generateAdapter = true)
data class RouteLocation(
  val location: AddressedLocation,
  val source: UserRequestRideParams.LocationSource
)
