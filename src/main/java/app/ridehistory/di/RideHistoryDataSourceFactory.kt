package app.ridehistory.di

import app.app.ApiOnError
import app.rider.api.RiderRepository
import app.rib.actionable.ActivityStateSource
import w0.w.q0.a

/**
 * Keeps the repository, the state source and the error handler it is built with, and defines no
 * members of its own.
 */
class RideHistoryDataSourceFactory(
        private val apiController: RiderRepository,
        private val store: ActivityStateSource,
        private val pagingHelper: ApiOnError
) : a<String, RideHistoryAdapter.RideHistoryItem>() {
}
