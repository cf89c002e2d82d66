/*
 * Request body naming one ride by its required string rideId.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class UserSendRideReceiptParams(val rideId: String)
