/*
 * Wraps a single Boolean, stored in JSON under one value key.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoolValue(
        @JvmField
        val value: Boolean
)
