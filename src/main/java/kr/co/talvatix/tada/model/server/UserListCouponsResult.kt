/*
 * Holds a decoded coupon list response: its coupons plus a nextToken that may be null.
 */
package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.StringValue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListCouponsResult(
    val coupons: List<CouponDTO>,
    val nextToken: StringValue?
)
