/*
 * Pairs an optional PaymentOption with a required hasBusinessProfile flag; a PaymentOption needs
 * all four string fields non-null, while its ProfileType may be null.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserOpenPaymentOptionSelectorResult(
    val option: PaymentOption?,
    val hasBusinessProfile: Boolean
) {
  @JsonClass(generateAdapter = true)
  data class PaymentOption(
      val profileName: String,
      val methodName: String,
      val methodId: String,
      val profileId: String,
      val profileType: ProfileType?
  ) {
    enum class ProfileType {
      PERSONAL,
      BUSINESS
    }
  }
}
