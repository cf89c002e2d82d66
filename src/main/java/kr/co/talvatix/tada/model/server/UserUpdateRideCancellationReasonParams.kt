/*
 * Request body for recording a cancellation: a required ride id and reason text, plus an optional
 * reason type.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import app.ride.model.DriverCancelReason

@JsonClass(generateAdapter = true)
public data class UserUpdateRideCancellationReasonParams(
  public val rideId: String,
  public val reasonType: DriverCancelReason?,
  public val reason: String,
)
