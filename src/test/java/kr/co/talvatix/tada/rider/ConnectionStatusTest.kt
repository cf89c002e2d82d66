package kr.co.talvatix.tada.rider

import android.view.View
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import kr.co.talvatix.tada.R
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
        val decor = requestCabRide("강남역")
        // The ride screen follows the ride over its event stream: matched one step after the request.
        SignedInRider.waitFor { SignedInRider.find(decor, MatchedView::class.java)?.takeIf { it.isShown } }
        val status = SignedInRider.find(decor, ConnectionStatusView::class.java)!!
        val container = status.findViewById<View>(R.id.noti_container)!!
        val text = status.findViewById<TextView>(R.id.noti_text)!!
        assertEquals(View.GONE, container.visibility)

        dropRideEvents(RiderApplication.appComponent().riderCrypto().accessTokenPref.get()!!)
        val failure = decor.context.getString(R.string.network_connectivity_failure)
        SignedInRider.waitFor { Unit.takeIf { container.isShown && text.text == failure } }

        val success = decor.context.getString(R.string.network_connectivity_success)
        SignedInRider.waitFor { Unit.takeIf { container.isShown && text.text == success } }
        SignedInRider.waitFor { Unit.takeIf { container.visibility == View.GONE } }
    }

    /** The stand-in's test hook: the rider's open ride-event streams are cut, as by a lost connection. */
    private fun dropRideEvents(accessToken: String) {
        val call = URL(System.getProperty("rider.api.baseUrl") + "stub/drop-ride-events").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.setRequestProperty("Authorization", "Bearer $accessToken")
        assertEquals(200, call.responseCode)
    }
}
