/*
 * Holds one nullable favoritePlace, mapped to JSON by UserUpdateFavoritePlaceResultJsonAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.FavoritePlaceDTO

@JsonClass(generateAdapter = true)
data class UserUpdateFavoritePlaceResult(
  val favoritePlace: FavoritePlaceDTO?
)
