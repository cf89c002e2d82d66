/*
 * Holds two optional tracking identifiers, gaid and idfa, for Moshi JSON mapping.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingIdentifiers(
        val gaid: StringValue?,
        val idfa: StringValue?
)
