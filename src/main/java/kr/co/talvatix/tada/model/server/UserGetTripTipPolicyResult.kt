/*
 * Wraps a tip policy that may be null or missing in the JSON.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.TipPolicy

@JsonClass(generateAdapter = true)
data class UserGetTripTipPolicyResult(
    val tipPolicy: TipPolicy?
)
