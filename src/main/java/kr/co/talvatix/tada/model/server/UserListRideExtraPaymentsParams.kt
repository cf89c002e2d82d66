/*
 * Request body holding one required ride id, serialized as JSON.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data
class UserListRideExtraPaymentsParams(
    val rideId: String
)
