package kr.co.talvatix.tada.rider

import android.view.View
import java.util.concurrent.CopyOnWriteArrayList
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideCancellationCause
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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

    /**
     * With another ride of the rider going on, the server refuses the retry; the dialog's retry lets the canceled ride
     * go before the ride going on comes, so home does not hand back to the canceled ride.
     */
    @Test
    fun retryRefusedForRideGoingOnLetsCanceledRideGo() {
        val (activity, main) = SignedInRider.startWithCard()
        val store = RiderApplication.appComponent().riderState().rideHandler.currentRide
        SignedInRider.requestCab(main, "인천국제공항")
        val canceled = waitLong { SignedInRider.find(activity.window.decorView, CanceledView::class.java)?.findViewById<View>(R.id.retry_button)?.takeIf { it.isShown } }
        val canceledId = store.get()!!.id
        val going = SignedInRider.requestRideThroughClient(withCard = false)
        canceled.performClick()

        val retry = activity.getString(R.string.common_retry)
        val button = SignedInRider.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { SignedInRider.findText(it.window!!.decorView, retry) } }
        val stored = CopyOnWriteArrayList<String?>()
        store.observe().subscribe { stored += it.value?.id }
        button.performClick()
        SignedInRider.waitFor { store.get()?.id?.takeIf { it == going.id } }
        assertEquals(listOf(canceledId, null, going.id), stored.distinct())
    }

    /** waitFor, three times over (about 30 s), for the server's dispatch steps. */
    private fun <T> waitLong(get: () -> T?): T {
        repeat(2) { runCatching { return SignedInRider.waitFor(get) } }
        return SignedInRider.waitFor(get)
    }
}
