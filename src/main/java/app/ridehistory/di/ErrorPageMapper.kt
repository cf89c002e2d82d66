/*
 * Turns any RxJava error into a paging error result for the ride history list, keeping the
 * throwable as its cause.
 */
package app.ridehistory.di

import io.reactivex.rxjava3.functions.Function
import androidx.paging.PagingSource

internal object ErrorPageMapper : Function<Throwable, PagingSource.LoadResult.Error<String, RideHistoryAdapter.RideHistoryItem>> {
    override fun apply(t: Throwable) = PagingSource.LoadResult.Error<String, RideHistoryAdapter.RideHistoryItem>(
            t
    )
}
