/*
 * Holds an optional PaymentProfileDTO; missing or null JSON leaves paymentProfile null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.PaymentProfileDTO

@JsonClass(generateAdapter = true)
data class UserGetPaymentProfileWithActivationStatusTokenResult(
  val paymentProfile: PaymentProfileDTO?
)
