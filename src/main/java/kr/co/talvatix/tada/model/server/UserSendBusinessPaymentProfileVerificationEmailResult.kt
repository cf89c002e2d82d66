/*
 * Empty response type with no properties; any JSON object maps to it.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) class UserSendBusinessPaymentProfileVerificationEmailResult
