package kr.co.talvatix.tada.model.server

import kr.co.talvatix.tada.model.FavoritePlaceDTO
import z0.j.a.p

/**
 * favoritePlaces must be present and non-null in the JSON.
 */
@p(generateAdapter = true)
data class UserListFavoritePlacesResult(
    val favoritePlaces: List<FavoritePlaceDTO>
)
