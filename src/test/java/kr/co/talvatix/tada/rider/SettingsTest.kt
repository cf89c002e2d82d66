/*
 * Each test signs up a fresh rider, starts the app, drives the screens by clicks, and then polls
 * the server through the app's client until the change is visible there. The terms tests call
 * postToStub before start, so the server already reports pending terms when the app launches; its
 * second argument selects the light popup instead of the heavy cover. waitFor and waitForShown run
 * frames of the activity kept by start, so they work only after start has been called.
 */
package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import android.view.View
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetPreferencesParams
import kr.co.talvatix.tada.model.server.UserGetUserStatusParams
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsView
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsView
import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeView
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementView
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverView
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightView
import kr.co.talvatix.tada.view.component.SettingsToggleRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in rider turns off marketing pushes in the notification settings, and accepts the updated terms the server
 * asks for at start (in the heavy cover and agreement, or the light popup).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun marketingPushSettingReachesTheServer() {
        SignedInRider.signUp()
        val (activity, main) = SignedInRider.start()
        SignedInRider.openMenuItem(main!!, R.id.item_settings)
        SignedInRider.waitForShown(SettingsView::class.java).findViewById<View>(R.id.row_notification_settings)!!.performClick()
        val notifications = SignedInRider.waitForShown(NotificationSettingsView::class.java)
        // The rider agreed to marketing at sign-up: the toggles show the server's preferences, then push is turned off.
        val push = notifications.findViewById<SettingsToggleRow>(R.id.row_marketing_notification_toggle)!!
        // Preferences load asynchronously; the test waits until the toggle shows the server's true
        // value, so the click below turns it off rather than acting on a default state.
        SignedInRider.waitFor { push.toggleSwitch.isChecked.takeIf { it } }
        push.performClick()
        // Polls until the server reports push off; a null from takeIf keeps the wait going.
        val preferences = SignedInRider.waitFor {
            api.getPreferences(UserGetPreferencesParams()).blockingGet().preferences?.takeIf { !it.isMarketingNotificationEnabled }
        }
        // Only that setting changed (opening the screen sent nothing).
        assertEquals(listOf(true, true, true), listOf(preferences.isMarketingEmailEnabled, preferences.isMarketingSmsEnabled,
            preferences.isInformativeNotificationEnabled))
    }

    @Test
    fun updatedTermsAreAcceptedAtStart() {
        SignedInRider.signUp()
        // The stand-in publishes new terms for this rider.
        SignedInRider.postToStub("new-terms")
        val activity = SignedInRider.start().first
        // The heavy flow has two steps: the cover's button leads to the agreement screen.
        SignedInRider.waitForShown(QuataTixCoverView::class.java).actionButton.performClick()
        val agreement = SignedInRider.waitForShown(QuataTixAgreementView::class.java)
        agreement.findViewById<View>(R.id.agree_all_text)!!.performClick()
        agreement.findViewById<View>(R.id.action)!!.performClick()
        // Acceptance is confirmed once the server's user status no longer has hasQuataTix.
        SignedInRider.waitFor {
            api.getUserStatus(UserGetUserStatusParams()).blockingGet().userStatus?.takeIf { !it.hasQuataTix }
        }
        // Passes once the agreement view is hidden, or is gone from the window, since a null find
        // yields Unit.
        SignedInRider.waitFor { SignedInRider.find(activity.window.decorView, QuataTixAgreementView::class.java)?.takeIf { !it.isShown } ?: Unit }
    }

    @Test
    fun lightTermsPopupIsAcceptedAtStart() {
        SignedInRider.signUp()
        // The stand-in publishes new terms for this rider, to be shown in the light popup.
        SignedInRider.postToStub("new-terms", "LIGHT")
        SignedInRider.start()
        val light = SignedInRider.waitForShown(QuataTixLightView::class.java)
        light.findViewById<View>(R.id.agree_all_text)!!.performClick()
        light.findViewById<View>(R.id.action)!!.performClick()
        SignedInRider.waitFor {
            api.getUserStatus(UserGetUserStatusParams()).blockingGet().userStatus?.takeIf { !it.hasQuataTix }
        }
    }

    @Test
    fun openSourceNoticesShowTheLibraries() {
        SignedInRider.signUp()
        val (activity, main) = SignedInRider.start()
        SignedInRider.openMenuItem(main!!, R.id.item_settings)
        SignedInRider.waitForShown(SettingsView::class.java).findViewById<View>(R.id.row_oss_notice)!!.performClick()
        // The notices are shown in a web view nested inside the notice screen.
        val webView = SignedInRider.find(SignedInRider.waitForShown(OssNoticeView::class.java), android.webkit.WebView::class.java)!!
        val page = SignedInRider.waitFor { shadowOf(webView).lastLoadedUrl }
        // The loaded URL points into the app's assets; stripping the asset prefix gives the path
        // to read the same file directly.
        val notices = activity.assets.open(page.removePrefix("file:///android_asset/")).reader().readText()
        assertTrue(notices.contains("RxJava") && notices.contains("Apache License 2.0"))
    }
}
