/*
 * Sealed row model for the place list, covering searched places, recent places and favorite slots,
 * each mapped to the location source sent with a ride request.
 */
package app.locationeditor.di

import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.model.server.UserSearchPlacesResult

sealed class PlaceListItem {

    data class SearchedItem(val place: UserSearchPlacesResult.Place) : PlaceListItem() {
        override fun toString(): String = "Searched(place=$place)"
    }

    data class RecentItem(val place: UserSearchPlacesResult.Place) : PlaceListItem() {
        override fun toString(): String = "Recent(place=$place)"
    }

    /**
     * The place is null for placeholder slots that have a type but no saved place yet.
     */
    data class FavoriteItem(val type: FavoritePlaceDTO.Type, val place: FavoritePlaceDTO?) : PlaceListItem() {
        override fun toString(): String = "Favorite(type=$type, place=$place)"
    }

    /**
     * The when is exhaustive over the three subclasses, so adding a subclass forces a change here.
     */
    fun getRequestType(): UserRequestRideParams.LocationSource {
        return when (this) {
            is SearchedItem -> UserRequestRideParams.LocationSource.PLACE
            is RecentItem -> UserRequestRideParams.LocationSource.HISTORY
            is FavoriteItem -> UserRequestRideParams.LocationSource.FAVORITE
        }
    }
}
