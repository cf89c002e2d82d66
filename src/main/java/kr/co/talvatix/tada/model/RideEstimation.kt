/*
 * Holds a ride's fare range, its optional original and estimated costs, and the trip distance in
 * meters and duration in seconds.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideEstimation(
  val minCost: Int,
  val maxCost: Int,
  val originalMinCost: Int32Value?,
  val originalMaxCost: Int32Value?,
  val originalEstimatedCost: Int32Value?,
  val estimatedCost: Int32Value?,
  val distanceMeters: Int,
  val durationSeconds: Int,
  @JvmField
  val surgePercentage: Int32Value?,
)
