package kr.co.talvatix.tada.rider

import android.view.View
import android.widget.TextView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.SignedInRider.waitUntil
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rider follows a requested ride (to the matched screen) when the ride-event stream
 * is lost (the stand-in's hook cuts it): the ride screen shows the connection failure notice; the app subscribes
 * again, the notice tells of the connection and then goes away.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionStatusTest {
    @Test
    fun rideScreenShowsLostStreamUntilReconnected() {
        SignedInRider.requestCab(SignedInRider.startWithCard().second)
        // The ride screen follows the ride over its event stream: matched one step after the request.
        SignedInRider.waitForShown(MatchedView::class.java)
        val status = SignedInRider.find(SignedInRider.decor, ConnectionStatusView::class.java)!!
        val container = status.findViewById<View>(R.id.noti_container)!!
        val text = status.findViewById<TextView>(R.id.noti_text)!!
        assertEquals(View.GONE, container.visibility)

        SignedInRider.postToStub("drop-ride-events")
        val failure = status.context.getString(R.string.network_connectivity_failure)
        waitUntil { container.isShown && text.text == failure }

        val success = status.context.getString(R.string.network_connectivity_success)
        waitUntil { container.isShown && text.text == success }
        waitUntil { container.visibility == View.GONE }
    }
}
