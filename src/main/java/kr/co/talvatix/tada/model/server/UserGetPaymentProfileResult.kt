/*
 * Holds an optional PaymentProfileDTO; absent or null JSON yields null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.PaymentProfileDTO

@JsonClass(generateAdapter = true)
data class UserGetPaymentProfileResult(
  val paymentProfile: PaymentProfileDTO?
)
