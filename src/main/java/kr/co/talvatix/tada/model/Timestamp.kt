package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/**
 * Wraps one required Long under key "value"; no unit or range is enforced.
 */
@JsonClass(generateAdapter = true)
data class Timestamp(val value: Long)
