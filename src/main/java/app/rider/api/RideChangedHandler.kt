/*
 * Ride-event callback that hands each changed ride to the notification handler's update; events
 * without rideChanged or its ride are skipped.
 */
package app.rider.api

import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent

class RideChangedHandler(
    val manager: RideSubscriptionManager,
) : (UserSubscribeRideEvent) -> Unit {
    override fun invoke(event: UserSubscribeRideEvent) {
        event.rideChanged?.ride?.also { ride ->
            manager.preferences.notificationHandler.update(ride)
        }
    }
}
