/*
 * Names a ride and, optionally, a coupon, as a StringValue, to apply to it; rideId is required
 * while couponId may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserUpdateCouponOfRideParams(
    val rideId: String,
    val couponId: StringValue?
)
