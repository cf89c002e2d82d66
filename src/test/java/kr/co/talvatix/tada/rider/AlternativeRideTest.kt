package kr.co.talvatix.tada.rider

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.RideCancellationCause
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * A rider requests a cab (as in RideRequestFlowTest) for a long trip, to Incheon airport, that the stand-in's drivers
 * turn down: the server cancels it for lack of drivers (DISPATCH_TIMEOUT) and the timeout screen shows; the rider taps
 * retry and the server has a new ride.
 */
@RunWith(RobolectricTestRunner::class)
class AlternativeRideTest {
    @Test
    fun riderSeesDispatchTimeoutAndRetries() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        val app = RiderApplication.appComponent()
        app.riderRepository().api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams(
            "4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12), "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        val (activity, main) = SignedInRider.start()
        val decor = activity.window.decorView
        requestRide(main!!, decor, "인천국제공항")

        // Dispatch gives up after two steps; the timeout screen offers retry.
        val canceled = waitLong { SignedInRider.find(decor, CanceledView::class.java)?.findViewById<View>(R.id.retry_button)?.takeIf { it.isShown } }
        val canceledId = app.riderState().rideHandler.currentRide.get()!!.id
        val ride = app.riderRepository().api.getRide(UserGetRideParams(canceledId)).blockingGet().ride!!
        assertEquals(RideDTO.RideStatus.CANCELED, ride.status)
        assertEquals(RideCancellationCause.Reason.DISPATCH_TIMEOUT, ride.cancellationCause?.value)
        canceled.performClick()

        val newId = SignedInRider.waitFor { app.riderState().rideHandler.currentRide.get()?.id?.takeIf { it != canceledId } }
        assertEquals(ride.destination?.name, app.riderRepository().api.getRide(UserGetRideParams(newId)).blockingGet().ride!!.destination?.name)
    }

    private fun requestRide(main: kr.co.talvatix.tada.rider.root.main.MainRouter, decor: View, destination: String) {
        SignedInRider.waitFor { main.interactor.addressedMyLocationStream.get() }
        main.homeRouter.router!!.view.findViewById<View>(R.id.cab_option)!!.performClick()
        SignedInRider.waitFor { decor.findViewById<TextView>(R.id.location_text)?.text?.takeIf { it.isNotEmpty() } }
        SignedInRider.waitFor { shownEditText(decor) }.setText(destination)
        val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
        SignedInRider.waitFor { SignedInRider.findText(results, destination) }
        results.getChildAt(0).performClick()
        SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()
        SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_request)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        SignedInRider.waitFor { SignedInRider.find(decor, ConfirmOriginView::class.java)?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }
            .performClick()
    }

    /** waitFor, three times over (about 30 s), for the server's dispatch steps. */
    private fun <T> waitLong(get: () -> T?): T {
        repeat(2) { runCatching { return SignedInRider.waitFor(get) } }
        return SignedInRider.waitFor(get)
    }

    private fun shownEditText(view: View): EditText? = when {
        !view.isShown -> null
        view is EditText -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownEditText(view.getChildAt(it)) }
        else -> null
    }
}
