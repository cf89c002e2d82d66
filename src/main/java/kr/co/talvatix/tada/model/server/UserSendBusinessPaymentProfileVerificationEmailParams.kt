/*
 * Request body carrying paymentProfileId, a required non-null string.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSendBusinessPaymentProfileVerificationEmailParams(val paymentProfileId: String)
