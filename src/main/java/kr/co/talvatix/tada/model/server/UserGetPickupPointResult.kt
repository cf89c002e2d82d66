/*
 * Response to a pickup-point lookup: a required availability flag and five optional parts, one of
 * them a nested popup with a title and message text. Its adapter requires isAvailable, and the
 * popup's adapter requires both of its strings.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserGetPickupPointResult(val isAvailable: Boolean,
                                    val pickupPoint: AddressedLocation?,
                                    val message: StringValue?,
                                    val detailMessage: StringValue?,
                                    val confirmPopup: ConfirmPopup?,
                                    val pickupPointToken: StringValue?) {

    @JsonClass(generateAdapter = true)
    data class ConfirmPopup(val title: String,
                            val message: String)
}
