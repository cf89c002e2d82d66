/*
 * Holds a single Long timestamp, read and written by RideEtaJsonAdapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideEta (
    val timestamp: Long
)
