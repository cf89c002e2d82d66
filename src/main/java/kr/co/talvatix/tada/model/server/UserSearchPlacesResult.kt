/*
 * Place search response: a required list of places, each with a name, an address and an optional
 * location.
 */
package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.AddressedLocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSearchPlacesResult(val places: List<Place>) {
  @JsonClass(generateAdapter = true)
  data class Place(val name: String, val address: String, val location: AddressedLocation?)
}
