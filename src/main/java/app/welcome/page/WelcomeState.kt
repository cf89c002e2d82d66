/*
 * Takes a Presenting instance and has its preferences store injected.
 */
package app.welcome.page

import app.rider.api.PreferencesStore
import javax.inject.Inject

class WelcomeState(
        presenting: WelcomePresenter.Presenting
) {
    @Inject
    lateinit var prefs: PreferencesStore
}
