/*
 * Holds a single required, non-null paymentId string for Moshi serialization.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetPaymentParams(

    val paymentId: String
)
