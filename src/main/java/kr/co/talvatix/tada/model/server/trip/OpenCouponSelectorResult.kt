/*
 * Wraps one optional coupon id, mapped to JSON by a Moshi adapter.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class OpenCouponSelectorResult(
    val couponId: StringValue?
)
