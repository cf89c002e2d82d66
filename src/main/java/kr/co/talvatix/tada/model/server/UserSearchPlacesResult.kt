package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.AddressedLocation

import z0.j.a.p

@p(generateAdapter = true)
data class UserSearchPlacesResult(val places: List<Place>) {
  /**
   * Only location may be absent; name and address are required.
   */
  @p(generateAdapter = true)
  data class Place(val name: String, val address: String, val location: AddressedLocation?)
}
