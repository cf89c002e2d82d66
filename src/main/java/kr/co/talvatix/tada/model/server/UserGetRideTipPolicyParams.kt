/*
 * Request body naming the ride by a required, non-null rideId string.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetRideTipPolicyParams(
    val rideId: String,
)
