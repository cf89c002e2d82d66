package app.ridehistory.di

import app.rider.api.ThrowableCallback as ApiOnError
import app.rider.api.RiderRepository
import app.rib.actionable.ActivityStateSource
import app.codeform.input.LoadingController
import androidx.paging.rxjava3.RxPagingSource
import androidx.paging.PagingState
import app.util.subscribeOnIo
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserListUserCompactRidesParams

/**
 * Keeps the repository, the loading controller and the error handler it is built with, and defines no
 * members of its own.
 */
class RideHistoryDataSourceFactory(
        private val apiController: RiderRepository,
        private val store: LoadingController,
        private val pagingHelper: ApiOnError
) : RxPagingSource<String, RideHistoryAdapter.RideHistoryItem>() {

    /**
     * Loads one page of the user's rides (u/ListUserCompactRides). The key is the next token the
     * server gave with the previous page, null for the first. A failure goes to the error handler
     * and ends the list with an error page.
     */
    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, RideHistoryAdapter.RideHistoryItem>> {
        return apiController.api
            .listUserCompactRides(UserListUserCompactRidesParams(params.key?.let(::StringValue), Int32Value(params.loadSize)))
            .subscribeOnIo()
            .map<LoadResult<String, RideHistoryAdapter.RideHistoryItem>>(RideHistoryPageMapper)
            .doOnError { pagingHelper(it) }
            .onErrorReturn(ErrorPageMapper)
    }

    /**
     * Pages are chained by server tokens, so a refresh starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, RideHistoryAdapter.RideHistoryItem>): String? = null
}
