/*
 * Holds the ride returned after a cancellation reason update; ride may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RideDTO

@JsonClass(generateAdapter = true)
public data class UserUpdateRideCancellationReasonResult(
  public val ride: RideDTO?,
)
