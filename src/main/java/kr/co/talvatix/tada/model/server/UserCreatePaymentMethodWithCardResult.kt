/*
 * Response holder whose one optional property comes from the paymentMethod key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.PaymentMethodDTO

@JsonClass(generateAdapter = true)
data class UserCreatePaymentMethodWithCardResult(
        val paymentMethod: PaymentMethodDTO?
)
