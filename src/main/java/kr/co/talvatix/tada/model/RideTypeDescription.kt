/*
 * Data holder pairing two required strings, value and name.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideTypeDescription(val value: String, val name: String)
