/*
 * Interactor whose onFinished marks the welcome page as viewed in preferences, then asks the
 * injected listener to close. Both lateinit fields must be injected before onFinished, or it
 * throws. presentingLazy creates its Presenting once, on first access.
 */
package app.welcome.page

import app.rib.interactor.RibInteractor
import app.rider.api.PreferencesStore
import javax.inject.Inject
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3Router

class WelcomePresenter : RibInteractor<WelcomeState, WelcomePageV3Router>(), WelcomeDoneCallback {

    class Presenting

    @Inject
    lateinit var listener: WelcomePresenter.Listener

    val presentingLazy: Lazy<Presenting> = lazy { Presenting() }

    @Inject
    lateinit var prefs: PreferencesStore

    override fun onFinished() {
        prefs.hasViewedV3WelcomePage.set(true)
        listener.close()
    }

    interface Listener {
        fun close()
    }
}
