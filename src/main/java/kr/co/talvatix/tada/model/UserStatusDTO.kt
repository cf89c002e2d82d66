/*
 * Holds four boolean account flags: phone verification, payment method presence, failed payment
 * and hasQuataTix.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatusDTO(
    val isPhoneNumberVerified: Boolean,
    val hasPaymentMethod: Boolean,
    val hasFailedPayment: Boolean,
    val hasQuataTix: Boolean
)
