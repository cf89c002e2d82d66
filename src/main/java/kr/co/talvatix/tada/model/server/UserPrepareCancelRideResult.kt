/*
 * Four required, non-null strings: cancelRideToken plus the popup title, body and action button
 * text.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPrepareCancelRideResult(
    val cancelRideToken: String,
    val popupTitle: String,
    val popupBody: String,
    val popupActionButton: String
)
