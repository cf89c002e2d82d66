package kr.co.talvatix.tada.rider

import android.widget.TextView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetActiveTripCountParams
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in rider with a card taps the home's cab button, types a destination into the location editor, picks the
 * search result, confirms it on the map picker and the confirm step; taps request, confirms the pickup point: the
 * server has the ride and the pending screen shows (drivers turn the long airport trip down at first, so it stays pending).
 */
@RunWith(RobolectricTestRunner::class)
class RideRequestFlowTest {
    @Test
    fun riderRequestsRideAndSeesPending() {
        val (activity, main) = SignedInRider.startWithCard()
        val confirm = SignedInRider.pickDestination(main, "인천국제공항")
        assertEquals("인천국제공항", activity.window.decorView.findViewById<TextView>(R.id.title)!!.text.toString())
        confirm.performClick()
        val request = main.cabRouter.router!!.requestRouterAttachInfo.router!!
        waitFor { request.children.firstOrNull { it is ConfirmRouter } }
        assertTrue(request.children.filterIsInstance<ConfirmRouter>().single().interactor.isAttached())
        SignedInRider.requestButton().performClick()
        SignedInRider.confirmPickup()
        SignedInRider.waitForShown(PendingView::class.java)
        assertEquals(1, SignedInRider.api.getActiveTripCount(UserGetActiveTripCountParams()).blockingGet().activeTripCount)
    }
}
