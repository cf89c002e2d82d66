/*
 * Holds the newest Android and iOS client version strings, both required and non-null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetLatestClientVersionResult(

    val latestAndroidClientVersion: String,
    val latestIosClientVersion: String
)
