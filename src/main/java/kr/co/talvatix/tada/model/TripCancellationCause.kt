/*
 * Wraps an optional Reason for a trip cancellation, mapped to JSON by Moshi.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripCancellationCause(
        val value: Reason?
) {
  enum class Reason {
    UNSPECIFIED,
    DRIVER_CANCELLED,
    RIDER_CANCELLED
  }
}
