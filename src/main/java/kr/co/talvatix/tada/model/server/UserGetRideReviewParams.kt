/*
 * Request body carrying one required, non-null rideId string.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetRideReviewParams(
    val rideId: String,
)
