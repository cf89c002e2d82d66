/*
 * Response with a required version number and an optional, nullable badge.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.BoolValue

@JsonClass(generateAdapter = true)
data class UserGetNoticeVersionResult(

    val version: Long,
    val badge: BoolValue?
)
