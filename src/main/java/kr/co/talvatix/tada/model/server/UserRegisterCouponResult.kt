/*
 * Response to coupon registration; both fields are nullable, so an absent key stays null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserRegisterCouponResult(
    val coupon: CouponDTO?,
    val popupBody: StringValue?,
)
