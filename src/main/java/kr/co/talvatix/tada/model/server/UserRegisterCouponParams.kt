/*
 * Request data holding one required, non-null string named code.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRegisterCouponParams(
    val code: String
)
