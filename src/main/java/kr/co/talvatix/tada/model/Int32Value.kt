package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/**
 * Wraps an Int in an object, so a missing value differs from 0. Serialized as {"value": <int>}.
 */
@JsonClass(generateAdapter = true)
data class Int32Value(
    @JvmField
    val value: Int
)
