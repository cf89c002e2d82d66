/*
 * Pairs a code string with a verificationToken string; both are required and non-null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserVerifyPhoneNumberParams (
    val code: String,
    val verificationToken: String
)
