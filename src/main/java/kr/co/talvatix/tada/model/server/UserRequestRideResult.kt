/*
 * Wraps the ride from a ride request reply; the ride may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RideDTO

@JsonClass(generateAdapter = true)
data class UserRequestRideResult(
    val ride: RideDTO?,
)
