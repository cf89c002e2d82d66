/*
 * Request body for a place search: a required keyword plus an optional hint whose type and
 * location may each be null.
 */
package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.Location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSearchPlacesParams(
   val keyword: String,
   val hint: Hint?
) {
  @JsonClass(generateAdapter = true)
  data class Hint(val type: Type?, val location: Location?) {
    enum class Type {
      UNSPECIFIED,
      ORIGIN,
      DESTINATION,
      WAYPOINT;
    }
  }
}
