/*
 * Holds one nullable paymentProfile; its JSON mapping lives in
 * UserUpdatePaymentMethodOfPaymentProfileResultJsonAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.PaymentProfileDTO

@JsonClass(generateAdapter = true)
data class UserUpdatePaymentMethodOfPaymentProfileResult(
  val paymentProfile: PaymentProfileDTO?
)
