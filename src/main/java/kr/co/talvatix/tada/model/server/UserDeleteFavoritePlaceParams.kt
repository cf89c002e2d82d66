/*
 * Holds a single required favoritePlaceId string for JSON conversion.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDeleteFavoritePlaceParams(
  val favoritePlaceId: String
)
