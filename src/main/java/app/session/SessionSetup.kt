/*
 * Declares a PushTokenRefresher subclass that exposes a repository and two preference stores as
 * public properties.
 */
package app.session

import app.push.PushTokenRefresher
import app.rider.api.RiderCrypto
import app.rider.api.RiderRepository
import app.rider.api.RiderState

class SessionSetup(
    val apiController: RiderRepository,
    val prefs: RiderState,
    val cryptoPrefs: RiderCrypto
) : PushTokenRefresher()
