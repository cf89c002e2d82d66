/*
 * Holds the single non-null verifiedPhoneNumberToken string read by
 * UserVerifyPhoneNumberResultJsonAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserVerifyPhoneNumberResult (
    val verifiedPhoneNumberToken: String
)
