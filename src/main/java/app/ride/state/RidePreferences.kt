/*
 * Ride preferences backed by the preferences store, with the current-version and logged-in domains
 * passed to the base repository.
 */
package app.ride.state

import app.di.RideRepository
import app.rider.api.PreferencesStore

class RidePreferences(
    val store: PreferencesStore,
) : RideRepository<PreferencesStore.Domain>(
    store,
    PreferencesStore.Domain.CURRENT_VERSION,
    PreferencesStore.Domain.LOGGED_IN
) {
    val pickupCauseShown = store.booleanItem(PreferencesStore.Domain.CURRENT_VERSION, "didShowPickupCause", false)
    val unmaskedDriverName = store.stringItem(PreferencesStore.Domain.CURRENT_VERSION, "unmaskedDriverName")

    /**
     * Prefers the stored unmasked name. If none is stored, it falls back to the current ride's
     * driver name, and returns null if neither exists.
     */
    fun getDriverName(): String? {
        return unmaskedDriverName.get() ?: getCurrentRide()?.driver?.name
    }
}
