/*
 * Holds one non-null tripId string, the same shape as UserGetTripParams.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetTripTipPolicyParams(
    val tripId: String
)
