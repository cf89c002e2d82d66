/*
 * Describes one subscription billing record. Only id, subscriptionProductName and billingCount
 * must be present; payment method, status, receipt and all three timestamps may be null.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscriptionBillingDTO(
    val id: String,
    val subscriptionProductName: String,
    val paymentMethod: PaymentMethodDTO?,
    val status: BillingStatus?,
    val receipt: UserSubscriptionBillingReceipt?,
    val billingCount: Int,
    val validAfter: Timestamp?,
    val expiresAt: Timestamp?,
    val chargedAt: Timestamp?) {

  /**
   * The status property is nullable, so a record can also carry none of these three values.
   */
  enum class BillingStatus {
    COMPLETED,
    FAILED,
    REFUNDED
  }
}
