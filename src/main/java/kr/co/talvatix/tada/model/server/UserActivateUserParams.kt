/*
 * Holds an activation token and optional tracking identifiers, serialized to JSON through Moshi.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.TrackingIdentifiers

@JsonClass(generateAdapter = true)
data class UserActivateUserParams(
        val activationToken: String,
        val trackingIdentifiers: TrackingIdentifiers?
)
