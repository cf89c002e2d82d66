/*
 * Holds one required tripId string, read and written as JSON by Moshi.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserOpenWelneLiaParams(
    val tripId: String
)
