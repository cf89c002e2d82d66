/*
 * Response holding the user's payment profiles as a required, non-null list.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.PaymentProfileDTO

@JsonClass(generateAdapter = true)
data class UserListPaymentProfilesResult(
    val paymentProfiles: List<PaymentProfileDTO>
)
