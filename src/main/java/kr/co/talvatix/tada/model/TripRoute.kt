/*
 * Holds a route's duration in seconds and distance in meters, both required integers.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripRoute(
  val durationSeconds: Int,
  val distanceMeters: Int
)
