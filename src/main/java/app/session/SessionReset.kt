/*
 * Clears login state: logout removes the current-version and logged-in entries from prefs, then
 * the logged-in entry from cryptoPrefs.
 */
package app.session

import app.rider.api.RiderCrypto
import app.rider.api.PreferencesStore as RiderState

class SessionReset(
    val prefs: RiderState,
    val cryptoPrefs: RiderCrypto
) {

    fun logout() {
        prefs.remove(RiderState.Domain.CURRENT_VERSION)
        prefs.remove(RiderState.Domain.LOGGED_IN)
        cryptoPrefs.remove(RiderCrypto.RiderCryptoKey.LOGGED_IN)
    }
}
