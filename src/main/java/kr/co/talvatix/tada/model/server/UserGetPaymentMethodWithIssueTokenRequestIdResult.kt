/*
 * Response wrapping a single PaymentMethodDTO that is allowed to be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.PaymentMethodDTO

@JsonClass(generateAdapter = true)
data class UserGetPaymentMethodWithIssueTokenRequestIdResult(
    val paymentMethod: PaymentMethodDTO?
)
