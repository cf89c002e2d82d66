/*
 * Holds failedPayments; Moshi's generated adapter throws if that list is missing or null.
 */
package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.PaymentDTO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListFailedPaymentsResult(
    val failedPayments: List<PaymentDTO>
)
