package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.SignedInRider.texts
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
    }
}
