package app.favoriteplace.list.di

import kr.co.talvatix.tada.model.FavoritePlaceDTO

data class FavoritePlaceItem(
        val type: FavoritePlaceDTO.Type,
        val place: FavoritePlaceDTO?
) {

    init {
        // A given place must carry either no type or the same type as this item.
        val placeType = place?.type
        check(placeType == null || placeType == type)
    }

    /**
     * A place without a type becomes CUSTOM, which always passes the init check.
     */
    constructor(place: FavoritePlaceDTO) : this(place.type ?: FavoritePlaceDTO.Type.CUSTOM, place)

}
