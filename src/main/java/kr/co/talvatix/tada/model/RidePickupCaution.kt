/*
 * Pickup caution with an optional image and required title and body text.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidePickupCaution (
    val image: Image?,
    val title: String,
    val body: String
)
