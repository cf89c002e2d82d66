/*
 * Holds optional payment method and payment profile ids as nullable StringValue fields.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserOpenPaymentOptionSelectorParams(
    val paymentMethodId: StringValue?,
    val paymentProfileId: StringValue?
)
