/*
 * Payment profile for a ride: id, name and email are required, and type is optional.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidePaymentProfileDTO(
    val id: String,
    val name: String,
    val email: String,
    val type: PaymentProfileDTO.AccountType?
)
