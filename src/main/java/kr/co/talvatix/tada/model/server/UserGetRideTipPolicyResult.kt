/*
 * Response holding one tip policy, which may be null or absent.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.TipPolicy

@JsonClass(generateAdapter = true)
data class UserGetRideTipPolicyResult(
    val tipPolicy: TipPolicy?,
)
