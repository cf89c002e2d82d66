package kr.co.talvatix.tada.rider

import android.view.View
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.rider.SignedInRider.api
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rider requests a cab for a long trip (to Incheon airport) that only premium drivers take: while the ride is
 * pending the server suggests a premium ride over the ride-event stream, the pending screen shows it with its cost,
 * the rider accepts it and the server has the new premium ride, which the app follows.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumSuggestionTest {
    private val currentRideId get() = RiderApplication.appComponent().riderState().rideHandler.currentRide.get()?.id

    @Test
    fun riderAcceptsPremiumSuggestionWhilePending() {
        SignedInRider.requestCab(SignedInRider.startWithCard().second, "인천국제공항")
        val pendingId = waitFor { currentRideId }

        // The suggestion comes one dispatch step before the request would time out.
        val suggestion = waitFor { SignedInRider.waitForShown(PendingView::class.java).binding?.premiumSuggestion
            ?.takeIf { it.root.isShown && it.cost.text.isNotEmpty() } }
        suggestion.requestButton.performClick()

        val newId = waitFor { currentRideId?.takeIf { it != pendingId } }
        val ride = api.getRide(UserGetRideParams(newId)).blockingGet().ride!!
        assertEquals("PREMIUM", ride.type)
        assertEquals("인천국제공항", ride.destination?.name)
    }

    /** Left pending, the request times out; the canceled screen suggests premium, which reopens the request as such. */
    @Test
    fun riderTakesPremiumAfterNoDriverFound() {
        SignedInRider.requestCab(SignedInRider.startWithCard().second, "인천국제공항")
        val canceledId = waitFor { currentRideId }
        waitFor { SignedInRider.waitForShown(CanceledView::class.java).findViewById<View>(R.id.premium_suggestion)?.takeIf { it.isShown } }
            .performClick()
        // The confirm step again, with premium chosen once its estimation is in.
        waitFor { SignedInRider.requestButton().takeIf { SignedInRider.texts(it).any { t -> "프리미엄" in t } } }.performClick()
        SignedInRider.confirmPickup()

        val newId = waitFor { currentRideId?.takeIf { it != canceledId } }
        assertEquals("PREMIUM", api.getRide(UserGetRideParams(newId)).blockingGet().ride!!.type)
    }
}
