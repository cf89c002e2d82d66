/*
 * Data class holding one required, non-null string named rideId.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLogCallDriverButtonClickParams(
    val rideId: String
)
