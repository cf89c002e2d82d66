/*
 * Response holder whose one optional property comes from the favoritePlace key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.FavoritePlaceDTO

@JsonClass(generateAdapter = true)
data class UserCreateFavoritePlaceResult(
        val favoritePlace: FavoritePlaceDTO?
)
