package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.PaymentDTO
import z0.j.a.p

/**
 * failedPayments is required; an empty list is valid but null is not.
 */
@p(generateAdapter = true)
data class UserListFailedPaymentsResult(
    val failedPayments: List<PaymentDTO>
)
