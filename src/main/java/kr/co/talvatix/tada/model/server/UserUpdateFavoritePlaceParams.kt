/*
 * Holds a required favoritePlaceId and an optional name and location, mapped to JSON by
 * UserUpdateFavoritePlaceParamsJsonAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserUpdateFavoritePlaceParams(
  val favoritePlaceId: String,
  val name: StringValue?,
  val location: AddressedLocation?
)
