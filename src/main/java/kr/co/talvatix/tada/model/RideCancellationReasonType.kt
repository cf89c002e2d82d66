/*
 * Holds two optional, independent cancellation reasons, stored under the JSON keys driver and
 * user.
 */
package kr.co.talvatix.tada.model

import app.ride.model.DriverCancelReason
import app.ride.model.RiderCancelReason

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideCancellationReasonType(
        val driver: RiderCancelReason?,
        val user: DriverCancelReason?
)
