/*
 * Splits saved favorites into two row lists: saved places that have a type, and empty placeholder
 * slots the user can still fill.
 */
package app.locationeditor.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.FavoritePlaceDTO

object FavoriteItemsMapper : Function<List<FavoritePlaceDTO>, Pair<List<PlaceListItem.FavoriteItem>, List<PlaceListItem.FavoriteItem>>> {

    override fun apply(favorites: List<FavoritePlaceDTO>): Pair<List<PlaceListItem.FavoriteItem>, List<PlaceListItem.FavoriteItem>> {
        // Entries with a null type are skipped, which keeps the !! below from seeing null.
        val complete = favorites.filter { item -> item.type != null }.map { item ->
            PlaceListItem.FavoriteItem(item.type!!, item)
        }

        val incomplete = mutableListOf<PlaceListItem.FavoriteItem>()
        // Placeholders carry a null place, and HOME and WORK are added only when no favorite has
        // that type; for example, favorites [HOME] give placeholders [WORK, CUSTOM].
        if (favorites.none { item -> item.type == FavoritePlaceDTO.Type.HOME }) {
            incomplete.add(PlaceListItem.FavoriteItem(FavoritePlaceDTO.Type.HOME, null))
        }
        if (favorites.none { item -> item.type == FavoritePlaceDTO.Type.WORK }) {
            incomplete.add(PlaceListItem.FavoriteItem(FavoritePlaceDTO.Type.WORK, null))
        }
        // A CUSTOM placeholder is added on every call, so the second list is never empty.
        incomplete.add(PlaceListItem.FavoriteItem(FavoritePlaceDTO.Type.CUSTOM, null))
        return complete to incomplete
    }

}
