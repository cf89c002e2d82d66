package app.ridehistory.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListUserCompactRidesResult
import w0.w.e0

internal object RideHistoryPageMapper : Function<UserListUserCompactRidesResult, e0.b.b_2<String, RideHistoryAdapter.RideHistoryItem>> {
    /**
     * Wraps each ride as an adapter item. The next token, when present, becomes the key for the
     * following page.
     */
    override fun apply(result: UserListUserCompactRidesResult) = e0.b.b_2<String, RideHistoryAdapter.RideHistoryItem>(
            result.rides.map { RideHistoryAdapter.RideHistoryItem.Ride(it) },
            null,
            result.nextToken?.value
    )
}
