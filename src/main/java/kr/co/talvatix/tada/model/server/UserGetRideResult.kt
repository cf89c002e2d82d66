/*
 * Response holding a ride and a call-driver button flag, both nullable.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.RideDTO

@JsonClass(generateAdapter = true)
data class UserGetRideResult(
    val ride: RideDTO?,
    val showCallDriverButton: BoolValue?,
)
