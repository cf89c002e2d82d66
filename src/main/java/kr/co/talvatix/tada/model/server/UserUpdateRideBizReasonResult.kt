/*
 * Holds the ride returned after a business reason update; ride may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RideDTO

@JsonClass(generateAdapter = true)
public data class UserUpdateRideBizReasonResult(
  public val ride: RideDTO?,
)
