/*
 * Holds a ride id and an optional cancelRideToken of type StringValue, serialized through Moshi.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserCancelRideParams(
        val rideId: String,
        val cancelRideToken: StringValue?
)
