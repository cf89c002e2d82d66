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
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * A rider requests a cab for a long trip (to Incheon airport) that only premium drivers take: while the ride is
 * pending the server suggests a premium ride over the ride-event stream, the pending screen shows it with its cost,
 * the rider accepts it and the server has the new premium ride, which the app follows.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumSuggestionTest {
    @Test
    fun riderAcceptsPremiumSuggestionWhilePending() {
        val decor = requestCabRide("인천국제공항")
        val app = RiderApplication.appComponent()
        val pendingId = SignedInRider.waitFor { app.riderState().rideHandler.currentRide.get()?.id }

        // The suggestion comes one dispatch step before the request would time out.
        val suggestion = SignedInRider.waitFor { SignedInRider.find(decor, PendingView::class.java)?.binding?.premiumSuggestion
            ?.takeIf { it.root.isShown && it.cost.text.isNotEmpty() } }
        suggestion.requestButton.performClick()

        val newId = SignedInRider.waitFor { app.riderState().rideHandler.currentRide.get()?.id?.takeIf { it != pendingId } }
        val ride = app.riderRepository().api.getRide(UserGetRideParams(newId)).blockingGet().ride!!
        assertEquals("PREMIUM", ride.type)
        assertEquals("인천국제공항", ride.destination?.name)
    }

    /** Left pending, the request times out; the canceled screen suggests premium, which reopens the request as such. */
    @Test
    fun riderTakesPremiumAfterNoDriverFound() {
        val decor = requestCabRide("인천국제공항")
        val app = RiderApplication.appComponent()
        val canceledId = SignedInRider.waitFor { app.riderState().rideHandler.currentRide.get()?.id }
        val premium = SignedInRider.waitFor { SignedInRider.find(decor, CanceledView::class.java)?.findViewById<View>(R.id.premium_suggestion)
            ?.takeIf { it.isShown } }
        premium.performClick()
        // The confirm step again, with premium chosen once its estimation is in.
        SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_request)?.takeIf { it.isShown && it.isEnabled && SignedInRider.texts(it).any { t -> "프리미엄" in t } } }
            .performClick()
        SignedInRider.waitFor { SignedInRider.find(decor, ConfirmOriginView::class.java)?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }
            .performClick()

        val newId = SignedInRider.waitFor { app.riderState().rideHandler.currentRide.get()?.id?.takeIf { it != canceledId } }
        assertEquals("PREMIUM", app.riderRepository().api.getRide(UserGetRideParams(newId)).blockingGet().ride!!.type)
    }
}

/**
 * A signed-in rider with a card requests a cab from the current location to [destination] (the steps of
 * RideRequestFlowTest); gives the window's decor view.
 */
internal fun requestCabRide(destination: String): View {
    ShadowChoreographer.setPaused(true)
    SignedInRider.signUp()
    RiderApplication.appComponent().riderRepository().api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams(
        "4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12), "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
    val (activity, main) = SignedInRider.start()
    val decor = activity.window.decorView
    SignedInRider.waitFor { main!!.interactor.addressedMyLocationStream.get() }
    main!!.homeRouter.router!!.view.findViewById<View>(R.id.cab_option)!!.performClick()
    SignedInRider.waitFor { decor.findViewById<TextView>(R.id.location_text)?.text?.takeIf { it.isNotEmpty() } }
    SignedInRider.waitFor { shownEditText(decor) }.setText(destination)
    val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
    SignedInRider.waitFor { SignedInRider.findText(results, destination) }
    results.getChildAt(0).performClick()
    SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()
    SignedInRider.waitFor { decor.findViewById<View>(R.id.btn_request)?.takeIf { it.isShown && it.isEnabled } }.performClick()
    SignedInRider.waitFor { SignedInRider.find(decor, ConfirmOriginView::class.java)?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }
        .performClick()
    return decor
}

private fun shownEditText(view: View): EditText? = when {
    !view.isShown -> null
    view is EditText -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownEditText(view.getChildAt(it)) }
    else -> null
}
