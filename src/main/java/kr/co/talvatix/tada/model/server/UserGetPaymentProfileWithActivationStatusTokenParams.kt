/*
 * Holds one required activationStatusToken string; its adapter rejects null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetPaymentProfileWithActivationStatusTokenParams(
  val activationStatusToken: String
)
