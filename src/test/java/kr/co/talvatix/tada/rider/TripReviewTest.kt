/*
 * Creates a ride through the client and polls the server once a second, for up to 90 seconds,
 * until the ride is dropped off. Only then does it start the app and open a web link in the in-app
 * browser. The page's JavaScript bridge is called directly by reflection. The test then waits for
 * the review view inside the trip review view and rates it. Once that view closes, it reads the
 * stored review back from the server.
 */
package kr.co.talvatix.tada.rider

import android.webkit.WebView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserGetRideReviewParams
import kr.co.talvatix.tada.rider.SignedInRider.api
import kr.co.talvatix.tada.rider.root.main.review.ReviewView
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A web page in the in-app browser opens the trip review for a finished ride; the rider's five stars reach the server,
 * with no comment, none having been written.
 */
@RunWith(RobolectricTestRunner::class)
class TripReviewTest {
    @Test
    fun webPageOpensTripReviewAndTheReviewReachesTheServer() {
        SignedInRider.signUp()
        val ride = SignedInRider.requestRideThroughClient()
        val end = System.currentTimeMillis() + 90_000
        while (api.getRide(UserGetRideParams(ride.id)).blockingGet().ride?.status != RideDTO.RideStatus.DROPPED_OFF) {
            if (System.currentTimeMillis() > end) throw AssertionError("ride not dropped off")
            Thread.sleep(1000)
        }
        val activity = SignedInRider.start().first
        val browser = SignedInRider.openWebLink("https://example.com/trips")
        // The page's bridge call, as its script makes it: tada.userOpenWelneLia('{"tripId":...}').
        val bridge = shadowOf(browser.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("tada")
        // Reflection calls the method by name on the object registered as "tada"; the argument is
        // the JSON a page would pass, with the ride's id as tripId.
        bridge.javaClass.getMethod("userOpenWelneLia", String::class.java).invoke(bridge, "{\"tripId\":\"${ride.id}\"}")
        val review = SignedInRider.waitFor {
            SignedInRider.find(activity.window.decorView, WelneLiaView::class.java)?.let { SignedInRider.find(it, ReviewView::class.java) }?.takeIf { it.isShown }
        }
        rateAndConfirm(review, 5f)
        // The trip review view's removal from the window marks the review as sent before the
        // server is asked.
        SignedInRider.waitUntil { SignedInRider.find(activity.window.decorView, WelneLiaView::class.java) == null }
        val stored = api.getRideReview(UserGetRideReviewParams(ride.id)).blockingGet().review!!
        // Five stars are stored doubled, so 5f comes back as 10; reason is null because no comment
        // was typed.
        assertEquals(10 to null, stored.rating to stored.reason)
    }
}
