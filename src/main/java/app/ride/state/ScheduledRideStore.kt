/*
 * Keeps one scheduled ride and its last accepted sequence number in preferences. update rejects
 * rides older than what is stored. It then either stores the ride, hands it to the store's ride
 * handler and clears, or only clears, depending on its status.
 */
package app.ride.state

import app.rider.api.PreferencesStore
import kr.co.talvatix.tada.model.RideDTO

class ScheduledRideStore(
    private val store: PreferencesStore,
) {
    private val scheduledRide = store.objectItem(PreferencesStore.Domain.CURRENT_VERSION, "scheduledRide", RideDTO::class)
    /**
     * Defaults to -1, so the first ride with any sequence number of zero or more passes the
     * staleness check.
     */
    private val sequenceNumber = store.longItem(PreferencesStore.Domain.LOGGED_IN, "lastScheduledRideSequenceNumber", -1L)

    /** The stored scheduled ride's id (empty when none), then each change. */
    fun observeRideId(): io.reactivex.rxjava3.core.Observable<kr.co.talvatix.libs.kotlin.Optional<String>> =
        scheduledRide.observe().map { kr.co.talvatix.libs.kotlin.Optional(it.value?.id) }

    fun clear() {
        scheduledRide.reset()
        sequenceNumber.reset()
    }

    fun update(ride: RideDTO?) {
        if (ride == null) {
            clear()
            return
        }
        // For example, with 5 stored, a ride numbered 4 is dropped, while 5 goes on to the version
        // check.
        if (ride.sequenceNumber < sequenceNumber.get()) {
            return
        }
        val lastRide = scheduledRide.get()
        if (lastRide != null) {
            // For the same ride id, a version that is not newer is ignored. A different id
            // replaces the stored ride whatever its version.
            if (ride.id == lastRide.id
                && ride.version <= lastRide.version
            ) {
                return
            }
        }
        val rideStatus = ride.status
        if (rideStatus != null) {
            // Grouped by the declaration order of the ride status constants
            when (rideStatus.ordinal) {
                0, 1, 2 -> Unit // no-op
                // Forwards these rides to the ride handler and clears local state, so they are not
                // kept as scheduled.
                3, 4, 5, 6 -> {
                    store.rideHandler.updateRide(ride)
                    clear()
                    return
                }
                7 -> {
                    clear()
                    return
                }

                else -> return // no-op
            }
        }
        // Reached for ordinals 0 to 2 or a null status, which records both the ride and its
        // sequence number.
        scheduledRide.set(ride)
        sequenceNumber.set(ride.sequenceNumber)
    }

}
