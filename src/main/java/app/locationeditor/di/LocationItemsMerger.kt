package app.locationeditor.di

import io.reactivex.rxjava3.functions.Function

/**
 * Merges the recent items with the favorite pair (as [FavoriteItemsMapper] gives it, or two empty
 * lists) in the order of [RecentsMerger]: the pair's first list, the recents, the pair's second list.
 */
object LocationItemsMerger :
    Function<Pair<List<PlaceListItem>, Pair<List<PlaceListItem>, List<PlaceListItem>>>, List<PlaceListItem>> {

    override fun apply(input: Pair<List<PlaceListItem>, Pair<List<PlaceListItem>, List<PlaceListItem>>>): List<PlaceListItem> {
        val (recents, pair) = input
        val (first, second) = pair
        return first + recents + second
    }
}
