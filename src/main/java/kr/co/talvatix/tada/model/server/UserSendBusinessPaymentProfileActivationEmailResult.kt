/*
 * Carries activationStatusToken, a required non-null string read from a JSON object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSendBusinessPaymentProfileActivationEmailResult(val activationStatusToken: String)
