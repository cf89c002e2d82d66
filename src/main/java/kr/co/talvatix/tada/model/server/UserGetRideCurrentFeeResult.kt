/*
 * Result of two required Ints, currentFeeKrw and nextUpdateInterval, mapped by Moshi.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetRideCurrentFeeResult(
    val currentFeeKrw: Int,
    val nextUpdateInterval: Int
)
