/*
 * Holds a payment profile with an optional PaymentMethodDTO; the JsonClass annotation asks Moshi
 * for an adapter, and the two enums list the accepted type and status values.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentProfileDTO(
        val id: String,
        val name: String,
        val email: String,
        val type: AccountType?,
        val status: ProfileStatus?,
        val paymentMethod: PaymentMethodDTO?,
        val isPaymentMethodFixed: Boolean,
        val needsVerification: Boolean
) {
    enum class ProfileStatus {
        ACTIVE,
        DEACTIVATED,
        DELETED,
    }

    enum class AccountType {
        PERSONAL,
        BUSINESS,
    }
}
