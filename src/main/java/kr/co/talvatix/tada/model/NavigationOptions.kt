/*
 * Pairs a required direction flag with an optional entrance AddressedLocation.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationOptions(
  val shouldConsiderDirection: Boolean,
  val entranceLocation: AddressedLocation?
)
