/*
 * Request data holding an optional EventKey, a required string payload and a required long
 * clientTimeMs.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLogEventParams(
  val eventKey: EventKey?,
  val payload: String,
  val clientTimeMs: Long
) {
  enum class EventKey {
    CLICK_VIEW,
    RIDE_AVAILABILITY_ISSUE,
  }
}
