/*
 * Request body pairing the current and replacement password, both non-null strings.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserChangePasswordParams(
    val oldPassword: String,
    val newPassword: String
)
