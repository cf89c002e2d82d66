/*
 * Saves a token that has been uploaded as the stored fcmToken. The owner must also be a
 * SessionSetup.
 */
package app.push

import app.session.SessionSetup
import io.reactivex.rxjava3.functions.Action

class PushTokenSaveAction(
    private val owner: PushTokenRefresher,
    private val token: String
) : Action {
    override fun run() {
        (owner as SessionSetup).prefs.fcmToken.value = token
    }
}
