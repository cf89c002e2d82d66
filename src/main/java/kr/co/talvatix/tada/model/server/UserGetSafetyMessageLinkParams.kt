/*
 * Request body with a required rideId and an optional, nullable share channel.
 */
package kr.co.talvatix.tada.model.server

import app.ride.model.ShareChannel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetSafetyMessageLinkParams(
    val rideId: String,
    val shareChannel: ShareChannel?,
)
