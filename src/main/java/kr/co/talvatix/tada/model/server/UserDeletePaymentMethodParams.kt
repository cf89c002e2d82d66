package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

/**
 * Deletes the payment method with this id.
 */
@JsonClass(generateAdapter = true)
data class UserDeletePaymentMethodParams(
  val paymentMethodId: String
)
