/*
 * Stores the received GPS-availability flag in the interactor's stream holder before asking the
 * interactor to start location updates.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Consumer

class StoreFlagConsumer(val presenter: MainInteractor) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        presenter.gpsAvailabilityStream.dataHolder.set(t)
        presenter.startLocationUpdates()
    }
}
