/*
 * Request body carrying one required numeric latestVersion.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetNoticeVersionParams(

    val latestVersion: Long
)
