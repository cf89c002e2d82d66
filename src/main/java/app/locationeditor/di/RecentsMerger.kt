/*
 * Concatenates recent rows and two favorite lists into one place list.
 */
package app.locationeditor.di

import io.reactivex.rxjava3.functions.Function

object RecentsMerger : Function<Pair<List<PlaceListItem.RecentItem>,
        Pair<List<PlaceListItem.FavoriteItem>, List<PlaceListItem.FavoriteItem>>>, List<PlaceListItem>> {

    override fun apply(input: Pair<List<PlaceListItem.RecentItem>, Pair<List<PlaceListItem.FavoriteItem>, List<PlaceListItem.FavoriteItem>>>): List<PlaceListItem> {
        val (recents, pair) = input
        // The first favorite list goes before recents and the second after them, so
        // FavoriteItemsMapper output yields saved favorites, then recents, then placeholders.
        val (incomplete, complete) = pair
        return incomplete + recents + complete
    }
}
