package app.session

import app.rider.api.RiderCrypto
import app.rider.api.RiderState

class SessionReset(
    val prefs: RiderState,
    val cryptoPrefs: RiderCrypto
) {

    /**
     * Clears the stored version and the logged-in flag in both stores.
     */
    fun logout() {
        prefs.remove(RiderState.Key.CURRENT_VERSION)
        prefs.remove(RiderState.Key.LOGGED_IN)
        cryptoPrefs.remove(RiderCrypto.Key.LOGGED_IN)
    }
}
