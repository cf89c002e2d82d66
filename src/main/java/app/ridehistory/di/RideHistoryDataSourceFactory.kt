package app.ridehistory.di

import app.app.ApiOnError
import app.rider.api.RideContext as RiderRepository
import app.rib.actionable.ActivityStateSource
import androidx.paging.rxjava3.RxPagingSource

/**
 * Keeps the repository, the state source and the error handler it is built with, and defines no
 * members of its own.
 */
class RideHistoryDataSourceFactory(
        private val apiController: RiderRepository,
        private val store: ActivityStateSource,
        private val pagingHelper: ApiOnError
) : RxPagingSource<String, RideHistoryAdapter.RideHistoryItem>() {
}
