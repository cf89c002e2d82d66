/*
 * Wraps each place as a RecentItem row, keeping order and size, so these rows report HISTORY as
 * their request source.
 */
package app.locationeditor.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserSearchPlacesResult

object SearchResultMapper : Function<List<UserSearchPlacesResult.Place>, List<PlaceListItem.RecentItem>> {

    override fun apply(result: List<UserSearchPlacesResult.Place>): List<PlaceListItem.RecentItem> =
            result.map { item -> PlaceListItem.RecentItem(item) }

}
