/*
 * Moshi model of a vehicle position, made of four required doubles.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleLocation(
  val lng: Double,
  val lat: Double,
  val bearing: Double,
  val speedMeterPerSecond: Double
)
