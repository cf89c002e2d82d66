package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

/**
 * Deletes the payment profile with this id.
 */
@JsonClass(generateAdapter = true)
data class UserDeletePaymentProfileParams(
  val paymentProfileId: String
)
