/*
 * Wraps the payment returned after resolving a failed payment; it may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.PaymentDTO

@JsonClass(generateAdapter = true)
data class UserResolveFailedPaymentResult(
    val payment: PaymentDTO?,
)
