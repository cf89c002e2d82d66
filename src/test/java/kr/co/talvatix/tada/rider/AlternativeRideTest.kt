package kr.co.talvatix.tada.rider

import android.view.View
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideCancellationCause
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rider requests a cab (as in RideRequestFlowTest) for a long trip, to Incheon airport, that the stand-in's drivers
 * turn down: the server cancels it for lack of drivers (DISPATCH_TIMEOUT) and the timeout screen shows; the rider taps
 * retry and the server has a new ride.
 */
@RunWith(RobolectricTestRunner::class)
class AlternativeRideTest {
    @Test
    fun riderSeesDispatchTimeoutAndRetries() {
        val (activity, main) = SignedInRider.startWithCard()
        val app = RiderApplication.appComponent()
        val decor = activity.window.decorView
        SignedInRider.requestCab(main, "인천국제공항")

        // Dispatch gives up after two steps; the timeout screen offers retry.
        val canceled = waitLong { SignedInRider.find(decor, CanceledView::class.java)?.findViewById<View>(R.id.retry_button)?.takeIf { it.isShown } }
        val canceledId = app.riderState().rideHandler.currentRide.get()!!.id
        val ride = SignedInRider.api.getRide(UserGetRideParams(canceledId)).blockingGet().ride!!
        assertEquals(RideDTO.RideStatus.CANCELED, ride.status)
        assertEquals(RideCancellationCause.Reason.DISPATCH_TIMEOUT, ride.cancellationCause?.value)
        canceled.performClick()

        val newId = SignedInRider.waitFor { app.riderState().rideHandler.currentRide.get()?.id?.takeIf { it != canceledId } }
        assertEquals(ride.destination?.name, SignedInRider.api.getRide(UserGetRideParams(newId)).blockingGet().ride!!.destination?.name)
    }

    /** waitFor, three times over (about 30 s), for the server's dispatch steps. */
    private fun <T> waitLong(get: () -> T?): T {
        repeat(2) { runCatching { return SignedInRider.waitFor(get) } }
        return SignedInRider.waitFor(get)
    }
}
