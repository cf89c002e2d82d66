/*
 * Holds two required String ids, and its JSON adapter rejects a null or missing value for either.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdatePaymentMethodOfPaymentProfileParams(
  val paymentProfileId: String,
  val paymentMethodId: String
)
