/*
 * Consumer that stores each received ClientVersionStatus in prefs.latestVersionStatus, replacing
 * the last one; other value types make the cast throw.
 */
package app.rider.api


import app.rider.api.RideContext as RiderRepository
import app.ride.state.ClientVersionStatus
import io.reactivex.rxjava3.functions.Consumer

class ResultForwarder<T>(
    val owner: RiderRepository,
) : Consumer<T> {
    override fun accept(value: T) {
        val status = value as ClientVersionStatus
        owner.prefs.latestVersionStatus.value = status
    }
}
