package app.ride.cancel.matched

import app.di.MyLocation

/**
 * Receives the GPS updates that GpsSwitchMapper requests. Each update already reaches the pickup
 * scene through the location repository's stream, so the subscription only keeps the updates
 * running and nothing more is done here.
 */
internal class GpsObserver(private val owner: PickupPresenter) : (MyLocation) -> Unit {
    override fun invoke(location: MyLocation) {
    }
}
