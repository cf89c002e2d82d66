/*
 * Parameter object holding one required ride id, mapped to JSON by Moshi.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetRideDriverVirtualPhoneNumberParams(
        val rideId: String
)
