/*
 * Passes every location update except those whose source is GPS_AUTO_REFRESH, so automatic GPS
 * refreshes are dropped wherever this filter is applied.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Predicate
import kr.co.talvatix.tada.LocationUpdate

internal class NotGpsAutoRefreshPredicate<T> : Predicate<LocationUpdate> {
    override fun test(t: LocationUpdate): Boolean {
        return t.source != app.di.MyLocation.LocationRequestType.GPS_AUTO_REFRESH
    }

    companion object {
        val INSTANCE = NotGpsAutoRefreshPredicate<Any>()
    }
}
