/*
 * Holds one required verifiedPhoneNumberToken string; its adapter rejects JSON null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetPhoneNumberStatusParams(
  val verifiedPhoneNumberToken: String
)
