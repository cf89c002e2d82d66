package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.SignedInRider.texts
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import java.net.URLEncoder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.server.UserCancelRideParams
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsParams
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView
import kr.co.talvatix.tada.rider.root.web.WebBrowserView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link from another app (or a tapped push) opens the app on the screen it names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var activity: RootActivity

    @Test
    fun rideLinkShowsThatRidesHistoryDetail() {
        SignedInRider.signUp()
        val api = RiderApplication.appComponent().riderRepository().api
        api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams("4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12),
            "12", null, "900101")).blockingGet()
        val origin = AddressedLocation(126.9779, 37.5663, "City Hall", "Seoul", null)
        val destination = AddressedLocation(127.0276, 37.4979, "Gangnam Station", "Seoul", null)
        val estimation = api.listRideEstimations(UserListRideEstimationsParams(origin, destination, null, null, null, null,
            listOf(), listOf(), listOf(), null, null)).blockingGet().rideEstimations.first { it.estimationToken != null }
        val ride = api.requestRide(UserRequestRideParams(origin, destination, estimation.rideType!!.value, null, null,
            estimation.estimationToken!!.value, null, null, null, null, null, null, listOf(), null, listOf())).blockingGet().ride!!
        api.cancelRide(UserCancelRideParams(ride.id, null)).blockingGet()
        // A cold start from a shared link: what RootActivity pushes for Branch's deep-link path.
        activity = SignedInRider.start(Intent(Intent.ACTION_VIEW, Uri.parse("rides/${ride.id}"))).first
        val detail = waitFor { SignedInRider.find(activity.window.decorView, RideHistoryDetailView::class.java)?.takeIf { it.isShown } }
        waitFor { texts(detail).takeIf { "라이트" in it && it.any { text -> "City Hall" in text } } }
        assertEquals(ride.id, detail.presenter.presenting.rideSubject.value!!.id)
    }

    @Test
    fun webLinkOpensTheInAppBrowser() {
        val page = "https://example.com/notice?id=7"
        SignedInRider.signUp()
        activity = SignedInRider.start().first
        // A tapped push while the app runs: the poster wraps a web link as scheme://web?uri=<encoded page>.
        val app = RuntimeEnvironment.getApplication()
        SignedInRider.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.Builder().scheme(app.getString(R.string.scheme))
            .authority(app.getString(R.string.deeplink_authority_web)).appendQueryParameter("uri", URLEncoder.encode(page, "UTF-8")).build()))
        val browser = waitFor { SignedInRider.find(activity.window.decorView, WebBrowserView::class.java)?.takeIf { it.isShown } }
        val webView = browser.findViewById<WebView>(R.id.web_view)!!
        assertEquals(page, waitFor { shadowOf(webView).lastLoadedUrl })
    }
}
