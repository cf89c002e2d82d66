/*
 * Wraps a required list, which may be empty, of AlternativeRideType entries that each hold one
 * required type string.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListAlternativeRideTypesResult(
    val alternativeTypes: List<AlternativeRideType>
) {
    @JsonClass(generateAdapter = true)
    data class AlternativeRideType(
        val type: String
    )
}
