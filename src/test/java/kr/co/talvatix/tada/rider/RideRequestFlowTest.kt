package kr.co.talvatix.tada.rider

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserGetActiveTripCountParams
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * A signed-in rider with a card taps the home's cab button, types a destination into the location editor, picks the
 * search result, confirms it on the map picker and the confirm step; taps request, confirms the pickup point: the
 * server has the ride and the pending screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class RideRequestFlowTest {
    @Test
    fun riderRequestsRideAndSeesPending() {
        // The confirm step's highlighted ride types blink without end (RideTypeItemView's blink set restarts itself
        // when it ends); with the choreographer not paused, Robolectric runs each frame at once and advances the
        // clock, so the main loop never drains. Paused, frames run only as the test lets time pass (frames()).
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        RiderApplication.appComponent().riderRepository().api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams(
            "4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12), "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        val (activity, main) = SignedInRider.start()
        val decor = activity.window.decorView
        waitUntil(activity) { main!!.interactor.addressedMyLocationStream.get() != null }
        main!!.homeRouter.router!!.view.findViewById<View>(R.id.cab_option)!!.performClick()
        waitUntil(activity) { visible(decor, TextView::class.java).any { it.id == R.id.location_text && it.text.isNotEmpty() } }
        visible(decor, EditText::class.java).single().setText("강남역")
        val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil(activity) { visible(results, TextView::class.java).any { it.text == "강남역" } }
        results.getChildAt(0).performClick()
        waitUntil(activity) { decor.findViewById<View>(R.id.btn_confirm)?.isShown == true }
        assertEquals("강남역", decor.findViewById<TextView>(R.id.title)!!.text.toString())
        decor.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val request = main.cabRouter.router!!.requestRouterAttachInfo.router!!
        waitUntil(activity) { request.children.any { it is ConfirmRouter } }
        assertTrue(request.children.filterIsInstance<ConfirmRouter>().single().interactor.isAttached())
        waitUntil(activity) { decor.findViewById<View>(R.id.btn_request)?.let { it.isShown && it.isEnabled } == true }
        decor.findViewById<View>(R.id.btn_request)!!.performClick()
        waitUntil(activity) { SignedInRider.find(decor, ConfirmOriginView::class.java)?.findViewById<View>(R.id.btn_confirm)?.isShown == true }
        SignedInRider.find(decor, ConfirmOriginView::class.java)!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitUntil(activity) { SignedInRider.find(decor, PendingView::class.java)?.isShown == true }
        assertEquals(1, RiderApplication.appComponent().riderRepository().api.getActiveTripCount(UserGetActiveTripCountParams())
            .blockingGet().activeTripCount)
    }

    private fun waitUntil(activity: RootActivity, condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) return
            Thread.sleep(50)
            SignedInRider.frames(activity, 3)
        }
        throw AssertionError("timed out")
    }

    private fun <T : View> visible(v: View, type: Class<T>): List<T> = when {
        !v.isShown -> emptyList()
        type.isInstance(v) -> listOf(type.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { visible(v.getChildAt(it), type) }
        else -> emptyList()
    }
}
