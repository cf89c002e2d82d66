package kr.co.talvatix.tada.rider

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonView
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A rider requests a cab (as in RideRequestFlowTest); once a driver is matched, taps cancel, confirms the fee prompt:
 * the server has the ride canceled by the rider, the cancel-reason screen asks why; the rider picks a reason and
 * submits it: the server keeps the reason (its type and label) and home shows again.
 */
@RunWith(RobolectricTestRunner::class)
class RideCancelTest {
    @Test
    fun riderCancelsMatchedRideGivesReasonAndSeesHome() {
        val main = SignedInRider.startWithCard().second
        val app = RiderApplication.appComponent()
        SignedInRider.requestCab(main)

        // The simulator matches a driver within a step (3 s); the matched screen offers the cancel.
        val matched = SignedInRider.waitForShown(MatchedView::class.java)
        val rideId = app.riderState().rideHandler.currentRide.get()!!.id
        matched.findViewById<View>(R.id.cancel_button)!!.performClick()
        // The prompt comes over the location alert that the start may have left showing.
        SignedInRider.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { SignedInRider.findText(it.window!!.decorView, "호출 취소") } }.performClick()

        val reasons = SignedInRider.waitForShown(CancelReasonView::class.java)
        reasons.findViewById<View>(R.id.reason_too_late_eta)!!.performClick()
        SignedInRider.waitFor { reasons.findViewById<View>(R.id.submit)!!.takeIf { it.isEnabled } }.performClick()
        val ride = SignedInRider.waitFor { app.riderRepository().api.getRide(UserGetRideParams(rideId)).blockingGet().ride!!
            .takeIf { it.cancellationReasonType?.user != null } }
        assertEquals(RideDTO.RideStatus.CANCELED, ride.status)
        assertEquals("TOO_LATE_ETA", ride.cancellationReasonType?.user?.name)
        // The picked reason's label is the reason the server keeps.
        val label = reasons.findViewById<TextView>(R.id.reason_too_late_eta)!!.text.toString()
        assertEquals(label, ride.cancellationReason?.value)
        assertTrue(label.isNotBlank())
        SignedInRider.waitFor { main.homeRouter.router?.view?.findViewById<View>(R.id.cab_option)?.takeIf { it.isShown } }
    }

    /** Cancelled while pending (no driver takes the airport trip at once), home alone shows and takes a tap on its cab button. */
    @Test
    fun riderCancelsPendingRideAndTapsHome() {
        val (activity, main) = SignedInRider.startWithCard()
        SignedInRider.requestCab(main, "인천국제공항")
        SignedInRider.waitForShown(PendingView::class.java).findViewById<View>(R.id.cancel_button)!!.performClick()
        // The prompt comes over the location alert that the start may have left showing.
        SignedInRider.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { SignedInRider.findText(it.window!!.decorView, "호출 취소") } }.performClick()
        val cab = SignedInRider.waitFor { main.homeRouter.router?.view?.findViewById<View>(R.id.cab_option)?.takeIf { it.isShown && main.cabRouter.router == null } }
        assertTrue(SignedInRider.shown(activity.window.decorView, CanceledView::class.java).isEmpty())
        // A finger on the button where the screen shows it, once laid out.
        SignedInRider.frames(activity)
        val shown = Rect().also { cab.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView
            .dispatchTouchEvent(MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        SignedInRider.waitFor { main.cabRouter.router }
    }
}
