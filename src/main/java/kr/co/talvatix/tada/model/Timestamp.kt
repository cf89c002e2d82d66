package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/**
 * Wraps one required Long under key "value"; no unit or range is enforced.
 */
@JsonClass(generateAdapter = true)
data class Timestamp(val value: Long)
{
    /** The wrapped value, in milliseconds since the epoch where a time is formatted from it. */
    fun toLong(): Long = value
}
