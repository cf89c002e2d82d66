/*
 * Carries one non-null trip id string, named tripId in the JSON.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetTripParams(
    val tripId: String
)
