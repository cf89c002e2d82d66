/*
 * Consumer that writes each received string into prefs.latestAppVersion; a non-String value makes
 * the cast throw.
 */
package app.rider.api


import app.rider.api.RideContext as RiderRepository
import io.reactivex.rxjava3.functions.Consumer

class SearchQueryForwarder<T>(
    val owner: RiderRepository,
) : Consumer<T> {
    override fun accept(value: T) {
        val query = value as String
        owner.prefs.latestAppVersion.value = query
    }
}
