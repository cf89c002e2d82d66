/*
 * Holds one required, non-null push token string.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdatePushTokenParams(
    val pushToken: String
)
