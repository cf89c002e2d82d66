/*
 * Holds a phone number, a password and optional tracking identifiers, serialized to JSON through
 * Moshi.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.TrackingIdentifiers

@JsonClass(generateAdapter = true)
data class UserAuthenticateWithPhoneNumberParams(
        val phoneNumber: String,
        val password: String,
        val trackingIdentifiers: TrackingIdentifiers?
)
