/*
 * Holds an event name and its key-value string properties, both required when read from JSON.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrazeEvent(
        val eventName: String,
        val properties: List<Property>
) {
    @JsonClass(generateAdapter = true)
    data class Property(
            val key: String,
            val value: String
    )
}
