package menu.settings.devsettings

import android.net.Uri
import app.rib.interactor.RibInteractor
import app.rider.api.PreferencesStore
import app.rider.api.WebLinkFactory
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import kr.co.talvatix.tada.rider.root.main.menu.settings.dev_settings.DevSettingsRouter

/** Interactor of the developer settings: opens a typed address in the in-app browser. */
class DevSettingsInteractor(
    private val webBrowserController: ScreenStackNavigator,
    private val urls: WebLinkFactory,
    private val prefs: PreferencesStore
) : RibInteractor<DevSettingsModel, DevSettingsRouter>(), DevSettingsListener {

    /** The screen has no on/off settings. */
    override fun updateSetting(name: String, value: Boolean) {
    }

    override fun close() = router.close()

    /** Remembers the address; with the access token it is posted the token, as the support pages are. */
    override fun openUrl(url: String, withAccessToken: Boolean) {
        prefs.devOpenWebBrowserUrl.set(url)
        if (withAccessToken) webBrowserController.openRequest(urls.buildUrl(Uri.parse(url), null)) else webBrowserController.openUrl(url)
    }
}
