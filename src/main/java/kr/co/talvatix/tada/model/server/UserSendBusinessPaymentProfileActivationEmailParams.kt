/*
 * Request parameters for a business payment profile activation email; all three strings are
 * required.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSendBusinessPaymentProfileActivationEmailParams(
    val email: String,
    val bizCompanyId: String,
    val employeeName: String
)
