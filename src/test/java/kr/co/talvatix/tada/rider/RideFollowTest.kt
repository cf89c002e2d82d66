package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import android.view.View
import app.util.toLatLng
import com.naver.maps.geometry.LatLng
import kr.co.talvatix.tada.rider.map.RiderMapView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserGetRideReviewParams
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import kr.co.talvatix.tada.rider.root.main.review.ReviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in rider requests a cab ride (the steps of RideRequestFlowTest) and follows it: the matched screen shows
 * the driver and the car, and at the car's arrival the arrival title (the no-show one waits for the grace time); after
 * drop-off the review screen shows, the rider gives stars and submits, and the server has the review.
 */
@RunWith(RobolectricTestRunner::class)
class RideFollowTest {
    @Test
    fun riderFollowsRideAndReviewsIt() {
        val (decor, review, rideId) = followRideToReview()
        rateAndConfirm(review, 4f)
        // The server has the review (twice the stars), and the app goes back home.
        SignedInRider.waitUntil { SignedInRider.find(decor, ReviewView::class.java)?.isShown != true }
        assertEquals(8, api.getRideReview(UserGetRideReviewParams(rideId)).blockingGet().review!!.rating)
    }

    /**
     * A late rider (the stand-in's car waits at the pickup) keeps the matched screen open: the arrival title stays
     * until the no-show grace time has passed, then the open screen turns to the no-show title and the alert shows. Once
     * matched, the map's camera takes in the pickup and the car.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun openMatchedScreenShowsNoShowAfterGraceTime() {
        val (activity, main) = SignedInRider.startWithCard()
        // The stand-in: the rider does not get in, and the no-show grace time is 20 s.
        SignedInRider.postToStub("late-rider", "20")
        SignedInRider.requestCab(main)
        val matched = SignedInRider.waitForShown(MatchedView::class.java)
        // A phone's screen leaves the map room above the sheet: the camera has moved to take in the pickup and the car.
        val mapView = SignedInRider.find(activity.window.decorView, RiderMapView::class.java)!!
        val car = SignedInRider.waitFor { RiderApplication.appComponent().riderState().rideHandler.currentRideVehicleLocation.get() }
        SignedInRider.frames(activity, 4)
        val map = mapView.mapSubject.value!!
        for (at in listOf(RiderApplication.appComponent().riderState().rideHandler.currentRide.get()!!.origin!!.toLatLng(), LatLng(car.lat, car.lng))) {
            val point = map.projection.toScreenLocation(at)
            assertTrue("$at at $point", point.x in 0f..mapView.width.toFloat() && point.y in 0f..(mapView.height - map.contentPadding[3]).toFloat())
        }
        val arrived = activity.getString(R.string.matched_status_arrived_tada_title)
        val end = System.currentTimeMillis() + 60_000
        while (SignedInRider.findText(matched, arrived) == null && System.currentTimeMillis() < end) runCatching {
            SignedInRider.waitFor { SignedInRider.findText(matched, arrived) }
        }
        val rideId = RiderApplication.appComponent().riderState().rideHandler.currentRide.get()!!.id
        val ride = api.getRide(UserGetRideParams(rideId)).blockingGet().ride!!
        val expired = activity.getString(R.string.matched_status_arrived_expired_tada_title)
        val alertTitle = activity.getString(R.string.matched_expired_alert_title)
        fun alert() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { SignedInRider.findText(it, alertTitle) }
        // Not before the grace time: the screen is left open till then.
        while (System.currentTimeMillis() < ride.arrivedAt!!.value + 15_000) SignedInRider.frames(activity, 4)
        assertTrue(SignedInRider.findText(matched, expired) == null && alert() == null)
        SignedInRider.waitFor { SignedInRider.findText(matched, expired) }
        SignedInRider.waitFor { alert() }
    }
}

/**
 * The steps of [RideFollowTest]: a signed-in rider with a card requests a cab ride and follows it to drop-off.
 * Gives the window's decor view, the review screen then shown and the ride's id.
 */
/** Gives the ride [stars] on the review sheet and confirms it. */
internal fun rateAndConfirm(review: ReviewView, stars: Float) {
    ReviewView.peekRatingStarsView(review).rating = stars
    SignedInRider.waitFor { review.findViewById<View>(R.id.confirm_button)?.takeIf { it.isEnabled } }.performClick()
}

internal fun followRideToReview(): Triple<View, ReviewView, String> {
    val (activity, main) = SignedInRider.startWithCard()
    val app = RiderApplication.appComponent()
    val decor = activity.window.decorView
    SignedInRider.requestCab(main)
    // The pending screen may never show: the server can match the ride within milliseconds of the request.
    val rideId = SignedInRider.waitFor { app.riderState().rideHandler.currentRide.get() }.id

    // Matched (the server dispatches a car one step after the request): the sheet shows the driver and the car.
    val ride = SignedInRider.waitFor { api.getRide(UserGetRideParams(rideId)).blockingGet().ride?.takeIf { it.driver != null } }
    val matched = SignedInRider.waitForShown(MatchedView::class.java)
    SignedInRider.waitFor { SignedInRider.texts(matched).firstOrNull { ride.driver!!.name in it } }
    assertTrue(SignedInRider.texts(matched).toString(), ride.vehicle!!.licensePlate in SignedInRider.texts(matched))

    // Arrival, pick-up and drop-off follow (30-40 s after the request); then the review screen shows.
    // Waited on by the clock (up to 60 s), not by a count of waits, whose length depends on the machine.
    val end = System.currentTimeMillis() + 60_000
    fun <T> byClock(get: () -> T?): T? {
        var shown: T? = null
        while (shown == null && System.currentTimeMillis() < end) shown = runCatching { SignedInRider.waitFor(get) }.getOrNull()
        return shown
    }
    val arrived = activity.getString(R.string.matched_status_arrived_tada_title)
    byClock { SignedInRider.findText(matched, arrived) } ?: throw AssertionError("no arrival title: " + SignedInRider.texts(matched))
    val review = byClock { SignedInRider.find(decor, ReviewView::class.java)?.takeIf { it.isShown } }
        ?: throw AssertionError("no review screen: " + SignedInRider.texts(decor))
    return Triple(decor, review, rideId)
}
