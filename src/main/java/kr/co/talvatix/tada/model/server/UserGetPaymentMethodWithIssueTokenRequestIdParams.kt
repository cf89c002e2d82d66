/*
 * Request body holding one required issueTokenRequestId string.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetPaymentMethodWithIssueTokenRequestIdParams(
    val issueTokenRequestId: String
)
