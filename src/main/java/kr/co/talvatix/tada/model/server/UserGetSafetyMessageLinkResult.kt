/*
 * Holds the one non-null link string read from a server response.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetSafetyMessageLinkResult(
    val link: String,
)
