/*
 * Describes a payment method with required id and createdAt, optional status and type, and
 * optional Card, BizCard and BizCredit details. Each nested type is marked for its own Moshi
 * adapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodDTO(
  val id: String,
  val status: PaymentMethodStatus?,
  val type: PaymentMethodType?,
  val createdAt: Long,
  val card: Card?,
  val bizCard: BizCard?,
  val bizCredit: BizCredit?
) {
  enum class PaymentMethodStatus {
    ACTIVE, EXPIRED, PAYMENT_FAILED, DISABLED
  }

  enum class PaymentMethodType {
    CARD, BIZ_CARD, BIZ_CREDIT
  }

  enum class CardOwnerType {
    CORPORATION, PERSONAL
  }

  enum class PartialNumberType {
    SUFFIX, PREFIX
  }

  @JsonClass(generateAdapter = true)
  data class CardExpiry(
    val year: Int,
    val month: Int
  )

  @JsonClass(generateAdapter = true)
  data class Card(
    val type: CardOwnerType?,
    val publisher: String,
    val partialNumber: String,
    val partialNumberType: PartialNumberType?
  )

  /**
   * BizCard has no properties and is not a data class, so its instances carry no data and compare
   * by identity.
   */
  @JsonClass(generateAdapter = true)
  class BizCard

  @JsonClass(generateAdapter = true)
  data class BizCredit(
    val insufficientCredit: Boolean
  )
}
