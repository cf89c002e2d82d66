/*
 * Response holding a verification token and its expiry as a required long.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSendPhoneNumberVerificationCodeResult(val verificationToken: String, val expiry: Long)
