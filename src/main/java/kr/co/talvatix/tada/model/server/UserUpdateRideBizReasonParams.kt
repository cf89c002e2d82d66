/*
 * Holds a ride id and a business reason, both required non-null strings.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class UserUpdateRideBizReasonParams(val rideId: String, val bizReason: String)
