package kr.co.talvatix.tada.rider

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonView
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * A rider requests a cab (as in RideRequestFlowTest); once a driver is matched, taps cancel, confirms the fee prompt:
 * the server has the ride canceled by the rider, the cancel-reason screen asks why; the rider picks a reason and
 * submits it: the server keeps the reason and home shows again.
 */
@RunWith(RobolectricTestRunner::class)
class RideCancelTest {
    @Test
    fun riderCancelsMatchedRideGivesReasonAndSeesHome() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        val app = RiderApplication.appComponent()
        app.riderRepository().api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams(
            "4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12), "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        val (activity, main) = SignedInRider.start()
        val decor = activity.window.decorView
        SignedInRider.waitFor { main!!.interactor.addressedMyLocationStream.get() }
        main!!.homeRouter.router!!.view.findViewById<View>(R.id.cab_option)!!.performClick()
        SignedInRider.waitFor { decor.findViewById<TextView>(R.id.location_text)?.text?.takeIf { it.isNotEmpty() } }
        SignedInRider.waitFor { shownEditText(decor) }.setText("강남역")
        val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
        SignedInRider.waitFor { SignedInRider.findText(results, "강남역") }
        results.getChildAt(0).performClick()
        SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()
        SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_request)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        SignedInRider.waitFor { SignedInRider.find(decor, ConfirmOriginView::class.java)?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }
            .performClick()

        // The simulator matches a driver within a step (3 s); the matched screen offers the cancel.
        val matched = SignedInRider.waitFor { SignedInRider.find(decor, MatchedView::class.java)?.takeIf { it.isShown } }
        val rideId = app.riderState().rideHandler.currentRide.get()!!.id
        matched.findViewById<View>(R.id.cancel_button)!!.performClick()
        val dialog = SignedInRider.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        SignedInRider.waitFor { SignedInRider.findText(dialog, "호출 취소") }.performClick()

        val reasons = SignedInRider.waitFor { SignedInRider.find(decor, CancelReasonView::class.java)?.takeIf { it.isShown } }
        reasons.findViewById<View>(R.id.reason_too_late_eta)!!.performClick()
        SignedInRider.waitFor { reasons.findViewById<View>(R.id.submit)!!.takeIf { it.isEnabled } }.performClick()
        val ride = SignedInRider.waitFor { app.riderRepository().api.getRide(UserGetRideParams(rideId)).blockingGet().ride!!
            .takeIf { it.cancellationReasonType?.user != null } }
        assertEquals(RideDTO.RideStatus.CANCELED, ride.status)
        assertEquals("TOO_LATE_ETA", ride.cancellationReasonType?.user?.name)
        SignedInRider.waitFor { main.homeRouter.router?.view?.findViewById<View>(R.id.cab_option)?.takeIf { it.isShown } }
    }

    private fun shownEditText(view: View): EditText? = when {
        !view.isShown -> null
        view is EditText -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownEditText(view.getChildAt(it)) }
        else -> null
    }
}
