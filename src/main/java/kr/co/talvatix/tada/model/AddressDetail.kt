/*
 * Address split into six optional StringValue parts, any of which may be null, with a generated
 * Moshi adapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDetail(
    val siDo : StringValue?,
    val siGunGu : StringValue?,
    val eupMyeonDong : StringValue?,
    val ri : StringValue?,
    val beonji : StringValue?,
    val zipCode : StringValue?
)
