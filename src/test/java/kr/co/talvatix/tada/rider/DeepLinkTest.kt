package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.SignedInRider.texts
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.rider.api.ToastView
import app.webbrowser.di.WebRequest
import com.naver.maps.map.app.LegalNoticeActivity
import com.naver.maps.map.app.OpenSourceLicenseActivity
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementView
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixView
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementView
import kr.co.talvatix.tada.rider.root.web.WebBrowserView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A link from another app (or a tapped push) opens the app on the screen it names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Test
    fun rideLinkShowsThatRidesHistoryDetail() {
        SignedInRider.signUp()
        val ride = SignedInRider.canceledRide()
        // A cold start from a shared link: what RootActivity pushes for Branch's deep-link path.
        SignedInRider.start(Intent(Intent.ACTION_VIEW, Uri.parse("rides/${ride.id}")))
        val detail = SignedInRider.waitForShown(RideHistoryDetailView::class.java)
        waitFor { texts(detail).takeIf { "라이트" in it && it.any { text -> "City Hall" in text } } }
        assertEquals(ride.id, detail.presenter.presenting.rideSubject.value!!.id)
    }

    @Test
    fun webLinkOpensTheInAppBrowser() {
        val page = "https://example.com/notice?id=7"
        SignedInRider.signUp()
        SignedInRider.start()
        // A tapped push while the app runs: the poster wraps a web link as scheme://web?uri=<encoded page>.
        val browser = SignedInRider.openWebLink(page)
        val webView = browser.findViewById<WebView>(R.id.web_view)!!
        assertEquals(page, waitFor { shadowOf(webView).lastLoadedUrl })
        // The page bridge answers the opened page's site only: another site's call to close the browser does nothing.
        val bridge = shadowOf(webView).getJavascriptInterface("tada") as WebBrowserView.JsBridge
        webView.loadUrl("https://example.org/")
        bridge.closeInAppBrowser()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(browser.isShown)
        webView.loadUrl(page)
        bridge.closeInAppBrowser()
        SignedInRider.waitUntil { !browser.isShown }
    }

    @Test
    fun pageLinkToAMissingAppKeepsTheBrowser() {
        SignedInRider.signUp()
        SignedInRider.start()
        val browser = SignedInRider.openWebLink("https://example.com/pay")
        val webView = browser.findViewById<WebView>(R.id.web_view)!!
        // Neither the app the page's link names nor a store for its fallback is installed here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val link = "intent://pay#Intent;scheme=kakaotalk;package=com.kakao.talk;" +
            "S.browser_fallback_url=market%3A%2F%2Fdetails%3Fid%3Dcom.kakao.talk;end"
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        assertTrue(browser.isShown)
    }

    private fun link(hostAndQuery: String) = Intent(Intent.ACTION_VIEW, Uri.parse("tada-rider://$hostAndQuery"))

    @Test
    fun licenseLinksStartTheMapSdksNotices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        SignedInRider.signUp()
        // The legal notice link starts the app; the licence link comes to it while it runs.
        SignedInRider.start(link("license?activity=legal"))
        waitFor { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == LegalNoticeActivity::class.java.name } }
        // RootActivity takes a link to the same host within a second of the last one as a repeat.
        Thread.sleep(1000)
        SignedInRider.controller.newIntent(link("license?activity=oss"))
        waitFor { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == OpenSourceLicenseActivity::class.java.name } }
    }

    @Test
    fun helpAndTripLinksOpenTheirPagesInTheBrowser() {
        SignedInRider.signUp()
        SignedInRider.start()
        val token = RiderApplication.appComponent().riderCrypto().accessTokenPref.get()!!
        // Each site is posted the access token and the page to go on to.
        for ((link, site, next) in listOf(Triple("help?next=%2Ffaq%2F3", "https://support.rideservice.example/r", "/faq/3"),
                Triple("trip?next=%2Ftrips%2F7", "https://trip.rideservice.example/r", "/trips/7"))) {
            SignedInRider.controller.newIntent(link(link))
            val expected = WebRequest.PostRequest(site, mapOf("accessToken" to token, "nextUrl" to next))
            waitFor { SignedInRider.shown(SignedInRider.decor, WebBrowserView::class.java).firstOrNull { it.presenter.initParams.request == expected } }
        }
    }

    @Test
    fun toastHomeAndTermsLinksReachTheMainScreen() {
        SignedInRider.signUp()
        // The toast link starts the app: its text shows once the main screen is there.
        SignedInRider.start(link("toast?text=%EC%95%88%EB%85%95"))
        waitFor { (ShadowToast.getLatestToast()?.view as? ToastView)?.textView?.text?.takeIf { it.toString() == "안녕" } }
        // The home link follows HomeDeepLink's chain: main, its menu, and the menu's coupons.
        SignedInRider.controller.newIntent(link("home"))
        SignedInRider.waitForShown(CouponManagementView::class.java)
        // With new terms published, the terms link brings up their agreement (the cover left out).
        SignedInRider.postToStub("new-terms")
        SignedInRider.controller.newIntent(link("terms"))
        SignedInRider.waitForShown(QuataTixAgreementView::class.java)
    }

    @Test
    fun termsLinkWithoutNewTermsOffersRetry() {
        SignedInRider.signUp()
        val activity = SignedInRider.start().first
        // No new terms: the server refuses their content; after the alert's OK the terms screen offers a retry.
        SignedInRider.controller.newIntent(link("terms"))
        val alert = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { "이미 최신 약관에 동의하셨습니다." in texts(it) } }
        waitFor { SignedInRider.findText(alert, activity.getString(R.string.common_ok)) }.performClick()
        val retry = waitFor { SignedInRider.find(SignedInRider.decor, QuataTixView::class.java)?.findViewById<View>(R.id.retry_btn)?.takeIf { it.isShown } }
        // Once new terms are published, the retry brings up their agreement.
        SignedInRider.postToStub("new-terms")
        retry.performClick()
        SignedInRider.waitForShown(QuataTixAgreementView::class.java)
    }

    @Test
    fun rejectedLinkLeavesLaterLinksOpening() {
        SignedInRider.signUp()
        SignedInRider.start()
        // A web link without its uri is rejected, and the scheme alone (no host) does nothing: the next link still opens.
        SignedInRider.controller.newIntent(link("web"))
        SignedInRider.controller.newIntent(link(""))
        SignedInRider.controller.newIntent(link("favorite_management"))
        SignedInRider.waitForShown(FavoritePlaceManagementView::class.java)
        assertTrue(SignedInRider.shown(SignedInRider.decor, WebBrowserView::class.java).isEmpty())
    }
}
