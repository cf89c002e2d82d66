/*
 * Carries the rideId sent to subscribe to a ride's events; it is non-nullable, so decoding fails
 * without it.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscribeRideEventsParams(
    val rideId: String
)
