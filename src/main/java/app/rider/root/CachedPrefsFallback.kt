/*
 * Error fallback for a version-status Single that emits the stored status if it is still fresh and
 * otherwise re-emits the original error.
 */
package app.rider.root

import app.ride.state.ClientVersionStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class CachedPrefsFallback(
    private val source: RootInteractor
) : Function<Throwable, SingleSource<ClientVersionStatus>> {
    override fun apply(t: Throwable): SingleSource<ClientVersionStatus> {
        // The status counts as fresh while updateTime plus CACHE_DURATION_MILLIS is at least the
        // current time, so an exactly equal sum still uses the cache. A missing stored value
        // re-emits t.
        return source.prefs.latestVersionStatus.get()
            ?.takeIf { it.updateTime + RootInteractor.CACHE_DURATION_MILLIS >= System.currentTimeMillis() }
            ?.let { Single.just(it) }
            ?: Single.error(t)
    }
}
