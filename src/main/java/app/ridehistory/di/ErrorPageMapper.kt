package app.ridehistory.di

import io.reactivex.rxjava3.functions.Function
import w0.w.e0

internal object ErrorPageMapper : Function<Throwable, e0.b.a<String, RideHistoryAdapter.RideHistoryItem>> {
    /**
     * Carries the throwable unchanged into the result.
     */
    override fun apply(t: Throwable) = e0.b.a<String, RideHistoryAdapter.RideHistoryItem>(
            t
    )
}
