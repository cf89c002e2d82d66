/*
 * Holds an optional StringValue id and an optional UserListCouponsParams, mapped to JSON by a
 * Moshi adapter.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserListCouponsParams

@JsonClass(generateAdapter = true)
data class OpenCouponSelectorParams(
    val id: StringValue?,
    val params: UserListCouponsParams?
)
