/*
 * Moshi model of a logging payload with three required strings.
 */
package kr.co.talvatix.tada.model.logging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UserClickViewPayload(
  val viewName: String,
  val rideId: String,
  val rideStatus: String
)
