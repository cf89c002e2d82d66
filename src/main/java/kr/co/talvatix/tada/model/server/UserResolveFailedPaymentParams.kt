/*
 * Request body for resolving a failed payment: two required string ids plus an optional profile
 * value.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserResolveFailedPaymentParams(
    val paymentId: String,
    val paymentMethodId: String,
    val paymentProfileId: StringValue?,
)
