/*
 * Carries one required, non-null paymentProfileId string for JSON encoding.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetPaymentProfileParams(
  val paymentProfileId: String
)
