/*
 * Request body for a ride availability check: optional origin, destination and isSynovia, plus a
 * required, possibly empty, waypoints list.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.BoolValue

@JsonClass(generateAdapter = true)
data class UserGetRideAvailabilityParams(
    val origin: AddressedLocation?,
    val destination: AddressedLocation?,
    val waypoints: List<AddressedLocation>,
    val isSynovia: BoolValue?
)
