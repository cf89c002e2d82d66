/*
 * Holds a ride id and a payment profile id, both non-null strings.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdatePaymentProfileOfRideParams(
    val rideId: String,
    val paymentProfileId: String
)
