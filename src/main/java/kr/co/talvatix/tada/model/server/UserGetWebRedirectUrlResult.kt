/*
 * A required redirectUrl plus an optional CloseAlert of three required strings; each class maps to
 * JSON through its own adapter in this package.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetWebRedirectUrlResult(
    val redirectUrl: String,
    val closeAlert: CloseAlert?
) {
    @JsonClass(generateAdapter = true)
    data class CloseAlert(
        val content: String,
        val confirmButton: String,
        val cancelButton: String
    )
}
