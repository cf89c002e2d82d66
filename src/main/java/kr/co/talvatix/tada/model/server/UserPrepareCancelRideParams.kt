/*
 * Data class holding one required, non-null string named rideId for JSON exchange.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPrepareCancelRideParams(
    val rideId: String
)
