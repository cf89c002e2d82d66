/*
 * Pairs an optional PaymentDTO with an optional pgErrorMessage StringValue; either may be null
 * independently.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.PaymentDTO
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserGetPaymentResult(
  val payment: PaymentDTO?,
  val pgErrorMessage: StringValue?
)
