/*
 * Holds a single nullable RideDTO under the key ride.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.RideDTO

@JsonClass(generateAdapter = true)
data class UserUpdatePaymentProfileOfRideResult(
    val ride: RideDTO?
)
