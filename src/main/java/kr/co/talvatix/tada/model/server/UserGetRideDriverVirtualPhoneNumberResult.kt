/*
 * Result holding one required driverVirtualPhoneNumber string, mapped to JSON by Moshi.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetRideDriverVirtualPhoneNumberResult(
        val driverVirtualPhoneNumber: String
)
