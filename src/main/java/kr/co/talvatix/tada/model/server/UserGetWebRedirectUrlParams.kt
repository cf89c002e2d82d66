/*
 * Holds one required deeplink string, which UserGetWebRedirectUrlParamsJsonAdapter reads and
 * writes.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetWebRedirectUrlParams(
    val deeplink: String
)
