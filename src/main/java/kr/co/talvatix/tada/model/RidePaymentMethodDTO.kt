/*
 * Payment method for a ride: id and createdAt are required, while type, card, bizCard and
 * bizCredit may be null.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidePaymentMethodDTO(
    val id: String,
    val type: PaymentMethodDTO.PaymentMethodType?,
    val createdAt: Long,
    val card: PaymentMethodDTO.Card?,
    val bizCard: PaymentMethodDTO.BizCard?,
    val bizCredit: PaymentMethodDTO.BizCredit?
)
