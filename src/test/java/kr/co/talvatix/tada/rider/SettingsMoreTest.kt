/*
 * Drives the settings subpages through real view clicks: each test signs up a fresh rider, starts
 * RootActivity and opens settings from the menu via openSettings. Outcomes are checked in three
 * ways: against the server through the app's own client, against the web view's last loaded URL,
 * or against the request handed to the browser's presenter. Every step waits, through
 * SignedInRider's frame-driving helpers, until its view is shown before the next click, so the
 * order of clicks follows the screens as they appear.
 */
package kr.co.talvatix.tada.rider

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import app.webbrowser.di.WebRequest
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetPreferencesParams
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsView
import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroView
import kr.co.talvatix.tada.rider.root.main.menu.settings.dev_settings.DevSettingsView
import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementView
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsView
import kr.co.talvatix.tada.rider.root.web.WebBrowserView
import kr.co.talvatix.tada.view.component.SettingsToggleRow
import kr.co.talvatix.tada.widget.TadaToolbar
import kr.co.talvatix.tada.rider.SignedInRider.waitForShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the settings page, a signed-in rider agrees to marketing when turning a marketing channel back on, opens the
 * company homepage, opens the account deletion page, leaves the terms page with Back, and in a developer build opens a
 * typed address from the dev settings.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMoreTest {
    /**
     * A getter, so each use reads the application component afresh.
     */
    private val app get() = RiderApplication.appComponent()

    /** Signs up, starts the app and opens the settings page from the menu. */
    private fun openSettings(): Pair<RootActivity, SettingsView> {
        // Sign-up must come first: the token it stores is what lets start reach Main with home.
        SignedInRider.signUp()
        val (activity, main) = SignedInRider.start()
        // start can return a null router if Main never attaches within its wait, hence the
        // assertion here.
        SignedInRider.openMenuItem(main!!, R.id.item_settings)
        return activity to waitForShown(SettingsView::class.java)
    }

    @Test
    fun marketingAgreementTurnsPushBackOn() {
        val (activity, settings) = openSettings()
        // The rider has turned every marketing channel off (set through the app's client).
        app.riderRepository().updatePreferences(false, false, false).blockingGet()
        settings.findViewById<View>(R.id.row_notification_settings)!!.performClick()
        waitForShown(NotificationSettingsView::class.java)
            .findViewById<SettingsToggleRow>(R.id.row_marketing_notification_toggle)!!.performClick()
        val agreement = waitForShown(MarketingAgreementView::class.java)
        // Confirm is enabled only once both boxes are checked.
        val confirm = agreement.findViewById<View>(R.id.confirm_action)!!
        agreement.findViewById<View>(R.id.marketing_check)!!.performClick()
        // One checked box still leaves confirm disabled.
        assertFalse(confirm.isEnabled)
        agreement.findViewById<View>(R.id.privacy_check)!!.performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The lambda yields null until the server reports marketing push on, so waitFor keeps
        // running frames, for up to about 10 s.
        val preferences = SignedInRider.waitFor {
            app.riderRepository().api.getPreferences(UserGetPreferencesParams()).blockingGet().preferences
                ?.takeIf { it.isMarketingNotificationEnabled }
        }
        // Email and SMS stay off: the agreement turned on only the push channel.
        assertEquals(listOf(false, false), listOf(preferences.isMarketingEmailEnabled, preferences.isMarketingSmsEnabled))
        SignedInRider.waitUntil { !agreement.isShown }
    }

    @Test
    fun companyIntroOpensTheHomepage() {
        val (activity, settings) = openSettings()
        settings.findViewById<View>(R.id.row_company_intro)!!.performClick()
        waitForShown(CompanyIntroView::class.java).homepageRow.performClick()
        val webView = waitForShown(WebBrowserView::class.java).findViewById<WebView>(R.id.web_view)!!
        // waitFor returns once the web view has loaded any URL; that URL must equal the homepage
        // string resource.
        assertEquals(activity.getString(R.string.homepage), SignedInRider.waitFor { shadowOf(webView).lastLoadedUrl })
        assertTrue(activity.getString(R.string.homepage).startsWith("https://"))
    }

    @Test
    fun deleteAccountOpensTheSupportPage() {
        val (activity, settings) = openSettings()
        settings.findViewById<View>(R.id.row_delete_account)!!.performClick()
        // The page is opened as a POST, so the test checks the request given to the presenter
        // rather than a loaded URL.
        val request = waitForShown(WebBrowserView::class.java).presenter.initParams.request
        // The support site is posted the rider's access token.
        assertEquals(WebRequest.PostRequest("https://support.rideservice.example/r",
            mapOf("accessToken" to app.riderCrypto().accessTokenPref.get()!!)), request)
    }

    @Test
    fun devSettingsOpenTheTypedAddressWithTheToken() {
        // A developer build (started with -Drider.devBuild=true) shows the dev settings row.
        System.setProperty("rider.devBuild", "true")
        // The property is cleared in finally as soon as settings are open, so it does not reach
        // later tests in this JVM even if opening fails.
        val settings = try { openSettings().second } finally { System.clearProperty("rider.devBuild") }
        settings.findViewById<View>(R.id.row_dev_settings)!!.performClick()
        val dev = waitForShown(DevSettingsView::class.java)
        val page = System.getProperty("rider.api.baseUrl") + "web/dev"
        dev.findViewById<EditText>(R.id.url_address)!!.setText(page)
        // Checking this box makes the browser request a POST that carries the access token, as
        // asserted below.
        dev.findViewById<View>(R.id.access_token_checkbox)!!.performClick()
        dev.findViewById<View>(R.id.url_open)!!.performClick()
        val browser = waitForShown(WebBrowserView::class.java)
        assertEquals(WebRequest.PostRequest(page, mapOf("accessToken" to app.riderCrypto().accessTokenPref.get()!!)), browser.presenter.initParams.request)
        // Draws frames first so the browser's opening transition completes before Back is pressed.
        SignedInRider.frames(SignedInRider.controller.get())
        SignedInRider.controller.get().onBackPressed()
        SignedInRider.waitUntil { !browser.isShown && dev.isShown }
        dev.findViewById<TadaToolbar>(R.id.toolbar)!!.navigateUpButton!!.performClick()
        SignedInRider.waitUntil { !dev.isShown && settings.isShown }
    }

    @Test
    fun termsPageClosesWithBack() {
        val (activity, settings) = openSettings()
        settings.findViewById<View>(R.id.row_policy_group)!!.performClick()
        val terms = waitForShown(WebBrowserView::class.java)
        // As above, frames let the page finish opening before Back.
        SignedInRider.frames(activity)
        activity.onBackPressed()
        SignedInRider.waitUntil { !terms.isShown && settings.isShown }
    }
}
