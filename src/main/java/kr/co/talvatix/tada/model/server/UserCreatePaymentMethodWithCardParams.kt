/*
 * Card payment-method request: cardNumber, partialPassword and certificationNumber are required
 * strings, while cardExpiry and cardType may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.PaymentMethodDTO

@JsonClass(generateAdapter = true)
data class UserCreatePaymentMethodWithCardParams(
        val cardNumber: String,
        val cardExpiry: PaymentMethodDTO.CardExpiry?,
        val partialPassword: String,
        val cardType: PaymentMethodDTO.CardOwnerType?,
        val certificationNumber: String
)
