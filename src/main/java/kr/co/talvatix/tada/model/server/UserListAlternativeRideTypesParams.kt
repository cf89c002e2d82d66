/*
 * Holds one required rideId string, which UserListAlternativeRideTypesParamsJsonAdapter reads and
 * writes.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListAlternativeRideTypesParams(
    val rideId: String
)
