/*
 * Wraps a single required string under the JSON key value.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StringValue(@JvmField val value: String)
