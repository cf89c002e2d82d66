/*
 * Holds two required double coordinates, lng and lat, for JSON mapping.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
  val lng: Double,
  val lat: Double
)
