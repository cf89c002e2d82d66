package kr.co.talvatix.tada.model.server

import z0.j.a.p

/**
 * All three values are non-nullable and must be supplied together.
 */
@p(generateAdapter = true)
data class UserSendBusinessPaymentProfileActivationEmailParams(
    val email: String,
    val bizCompanyId: String,
    val employeeName: String
)
