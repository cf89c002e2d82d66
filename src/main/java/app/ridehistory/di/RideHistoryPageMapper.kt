/*
 * Turns a server reply into a paging page of Ride items with no previous key; the reply's next
 * token becomes the next key, and a missing token ends the list.
 */
package app.ridehistory.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListUserCompactRidesResult
import androidx.paging.PagingSource

internal object RideHistoryPageMapper : Function<UserListUserCompactRidesResult, PagingSource.LoadResult.Page<String, RideHistoryAdapter.RideHistoryItem>> {
    override fun apply(result: UserListUserCompactRidesResult) = PagingSource.LoadResult.Page<String, RideHistoryAdapter.RideHistoryItem>(
            result.rides.map { RideHistoryAdapter.RideHistoryItem.Ride(it) },
            null,
            result.nextToken?.value
    )
}
