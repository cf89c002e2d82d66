/*
 * Uploads the current Firebase token to the server at most once per five minutes, and only while
 * an access token is stored. The token is dropped if it equals the saved fcmToken; otherwise
 * PushTokenSaveAction stores it once the API call completes. The subclass must also be a
 * SessionSetup.
 */
package app.push

import app.session.SessionSetup
import app.util.subscribeOnIo
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kr.co.talvatix.tada.model.server.UserUpdatePushTokenParams

abstract class PushTokenRefresher {
    var lastRefreshTime = 0L

    fun refreshPushToken(force: Boolean = false) {
        if (force) lastRefreshTime = 0L
        val currentTimeMillis = System.currentTimeMillis()
        // Example: after a call at 0 ms, a call at 200000 ms returns because 200000 < 300000.
        // Passing force resets the time to 0, so the check passes.
        if (currentTimeMillis - lastRefreshTime < REFRESH_INTERVAL) return
        // The time is stamped before the token check and the upload. A call with no access token,
        // or a failed upload, therefore blocks retries for five minutes unless forced.
        lastRefreshTime = currentTimeMillis

        val sessionSetup = this as SessionSetup

        if (sessionSetup.cryptoPrefs.accessTokenPref.value == null) return

        // Upload the Firebase token only when it differs from the stored one
        Single.create(FirebaseTokenSource)
            .filter { it != sessionSetup.prefs.fcmToken.value }
            .flatMapCompletable {
                sessionSetup.apiController.api
                    .updatePushToken(UserUpdatePushTokenParams(it))
                    .ignoreElement()
                    .subscribeOnIo()
                    .doOnComplete(PushTokenSaveAction(this, it))
            }
            .toObservable<String>()
            .subscribe()
    }

    companion object {
        val REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(5)
    }
}
