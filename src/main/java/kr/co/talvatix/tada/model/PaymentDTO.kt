/*
 * Carries a payment record: required id, amount, createdAt and description, plus optional status,
 * method and profile.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDTO(
  val id: String,
  val amount: Int,
  val status: PaymentStatus?,
  val createdAt: Long,
  val description: String,
  val paymentMethod: PaymentMethodDTO?,
  val paymentProfile: PaymentProfileDTO?
) {
  enum class PaymentStatus {
    PENDING, COMPLETED, FAILED, RETRYING, REFUND_FAILED
  }
}
