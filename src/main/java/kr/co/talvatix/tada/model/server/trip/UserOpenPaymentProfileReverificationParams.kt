/*
 * Holds one required paymentProfileId string that Moshi serializes as JSON.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserOpenPaymentProfileReverificationParams(
    val paymentProfileId: String
)
