package kr.co.talvatix.tada.rider

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserGetRideReviewParams
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import kr.co.talvatix.tada.rider.root.main.review.ReviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * A signed-in rider requests a cab ride (the steps of RideRequestFlowTest) and follows it: the matched screen shows
 * the driver and the car; after drop-off the review screen shows, the rider gives stars and submits, and the
 * server has the review.
 */
@RunWith(RobolectricTestRunner::class)
class RideFollowTest {
    @Test
    fun riderFollowsRideAndReviewsIt() {
        val (decor, review, rideId) = followRideToReview()
        val api = RiderApplication.appComponent().riderRepository().api
        ReviewView.peekRatingStarsView(review).rating = 4f
        SignedInRider.waitFor { review.findViewById<View>(R.id.confirm_button)?.takeIf { it.isEnabled } }.performClick()
        // The server has the review (twice the stars), and the app goes back home.
        SignedInRider.waitFor { Unit.takeIf { SignedInRider.find(decor, ReviewView::class.java)?.isShown != true } }
        assertEquals(8, api.getRideReview(UserGetRideReviewParams(rideId)).blockingGet().review!!.rating)
    }
}

/**
 * The steps of [RideFollowTest]: a signed-in rider with a card requests a cab ride and follows it to drop-off.
 * Gives the window's decor view, the review screen then shown and the ride's id.
 */
internal fun followRideToReview(): Triple<View, ReviewView, String> {
    ShadowChoreographer.setPaused(true)
    SignedInRider.signUp()
    val app = RiderApplication.appComponent()
    val api = app.riderRepository().api
    api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams(
        "4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12), "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
    val (activity, main) = SignedInRider.start()
    val decor = activity.window.decorView
    SignedInRider.waitFor { main!!.interactor.addressedMyLocationStream.get() }
    main!!.homeRouter.router!!.view.findViewById<View>(R.id.cab_option)!!.performClick()
    SignedInRider.waitFor { visible(decor, TextView::class.java).any { it.id == R.id.location_text && it.text.isNotEmpty() }.takeIf { it } }
    visible(decor, EditText::class.java).single().setText("강남역")
    val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
    SignedInRider.waitFor { SignedInRider.findText(results, "강남역") }
    results.getChildAt(0).performClick()
    SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()
    SignedInRider.waitFor { main.cabRouter.router!!.requestRouterAttachInfo.router!!.children.firstOrNull { it is ConfirmRouter } }
    SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_request)?.takeIf { it.isShown && it.isEnabled } }.performClick()
    SignedInRider.waitFor { SignedInRider.find(decor, ConfirmOriginView::class.java)?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }
        .performClick()
    // The pending screen may never show: the server can match the ride within milliseconds of the request.
    val rideId = SignedInRider.waitFor { app.riderState().rideHandler.currentRide.get() }.id

    // Matched (the server dispatches a car one step after the request): the sheet shows the driver and the car.
    val ride = SignedInRider.waitFor { api.getRide(UserGetRideParams(rideId)).blockingGet().ride?.takeIf { it.driver != null } }
    val matched = SignedInRider.waitFor { SignedInRider.find(decor, MatchedView::class.java)?.takeIf { it.isShown } }
    SignedInRider.waitFor { SignedInRider.texts(matched).firstOrNull { ride.driver!!.name in it } }
    assertTrue(SignedInRider.texts(matched).toString(), ride.vehicle!!.licensePlate in SignedInRider.texts(matched))

    // Arrival, pick-up and drop-off follow (30-40 s after the request); then the review screen shows.
    // Waited on by the clock (up to 60 s), not by a count of waits, whose length depends on the machine.
    var shown: ReviewView? = null
    val end = System.currentTimeMillis() + 60_000
    while (shown == null && System.currentTimeMillis() < end) {
        shown = runCatching { SignedInRider.waitFor { SignedInRider.find(decor, ReviewView::class.java)?.takeIf { it.isShown } } }.getOrNull()
    }
    val review = shown ?: throw AssertionError("no review screen: " + SignedInRider.texts(decor))
    return Triple(decor, review, rideId)
}

private fun <T : View> visible(v: View, type: Class<T>): List<T> = when {
    !v.isShown -> emptyList()
    type.isInstance(v) -> listOf(type.cast(v))
    v is ViewGroup -> (0 until v.childCount).flatMap { visible(v.getChildAt(it), type) }
    else -> emptyList()
}
