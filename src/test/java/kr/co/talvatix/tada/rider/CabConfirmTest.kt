package kr.co.talvatix.tada.rider

import app.rider.cab.flow.ScheduledRideSuccessDialog
import android.view.View
import android.widget.TextView
import app.cab.confirm.di.ConfirmRideTypeHeaderView
import app.payment.profile.PaymentProfileItemView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserGetUserStatusParams
import kr.co.talvatix.tada.model.server.UserListPaymentProfilesParams
import kr.co.talvatix.tada.rider.SignedInRider.find
import kr.co.talvatix.tada.rider.root.main.MainRouter
import kr.co.talvatix.tada.rider.SignedInRider.texts
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueView
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker.TimePickerDateColumnView
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker.TimePickerRecyclerView
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The cab confirm step (reached as in RideRequestFlowTest) of a rider whose card the app has not listed yet (added
 * through the client, as after a log-in on a new install): the payment row, a ride type's catalogue, a scheduled ride.
 */
@RunWith(RobolectricTestRunner::class)
class CabConfirmTest {
    private lateinit var decor: View
    private lateinit var main: MainRouter

    @Before
    fun toConfirmStep() {
        val (activity, main) = SignedInRider.startWithCard()
        decor = activity.window.decorView
        this.main = main
        SignedInRider.pickDestination(main).performClick()
        SignedInRider.requestButton()
        waitFor { SignedInRider.findText(decor, decor.context.getString(R.string.confirm_ride_type_header_schedule)) }
    }

    @Test
    fun riderSeesTheirCard() {
        waitFor { SignedInRider.findText(decor, "VISA") }
    }

    /** A business profile activated meanwhile (elsewhere) is listed in the payment sheet; chosen, it shows by name. */
    @Test
    fun riderChoosesBusinessProfile() {
        SignedInRider.activeBusinessProfile()
        decor.findViewById<View>(R.id.payment_option_container)!!.performClick()
        val selector = SignedInRider.waitForShown(PaymentOptionSelectorView::class.java)
        waitFor { SignedInRider.shown(selector, PaymentProfileItemView::class.java).takeIf { it.size == 2 } }[1].performClick()
        SignedInRider.frames(SignedInRider.controller.get(), 4)
        selector.findViewById<View>(R.id.action)!!.performClick()
        val business = SignedInRider.api.listPaymentProfiles(UserListPaymentProfilesParams()).blockingGet().paymentProfiles
            .single { it.type == PaymentProfileDTO.AccountType.BUSINESS }
        waitFor { SignedInRider.findText(decor, decor.context.getString(R.string.payment_profile_business_format, business.name)) }
    }

    @Test
    fun riderOpensRideCatalogue() {
        find(decor, ConfirmView::class.java)!!.findViewById<View>(R.id.info_icon)!!.performClick()
        val catalogue = waitFor { find(decor, RideCatalogueView::class.java)?.takeIf { "가까운 택시를 빠르게 배차합니다" in texts(it) } }
        assertTrue("라이트" in texts(catalogue))
    }

    @Test
    fun riderSchedulesRideForTomorrow() {
        val rows = find(decor, ConfirmView::class.java)!!.rideTypeItemsContainerOf
        val header = (0 until rows.childCount).first { (rows.getChildAt(it) as? ConfirmRideTypeHeaderView)?.text ==
            decor.context.getString(R.string.confirm_ride_type_header_schedule) }
        rows.getChildAt(header + 1).performClick()
        decor.findViewById<View>(R.id.btn_request)!!.performClick()
        val dates = waitFor { find(decor, TimePickerDateColumnView::class.java)?.let { find(it, TimePickerRecyclerView::class.java) } }
        // The picker opens at today; the date column scrolled one row picks tomorrow (the hour column starts at 1 o'clock or later).
        waitFor { dates.takeIf { it.height > 0 } }.smoothScrollToPosition(1)
        val price = waitFor { decor.findViewById<TextView>(R.id.estimation_price)?.takeIf { "~" in it.text } }.text.toString()
        // The fare range reads from the lower amount to the higher one.
        val (low, high) = price.split("~").map { it.filter(Char::isDigit).toInt() }
        assertTrue(price, low < high)
        waitFor { decor.findViewById<View>(R.id.confirm_time)?.takeIf { it.isEnabled } }.performClick()
        SignedInRider.confirmPickup()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.yes_button) }.performClick()
        val ride = waitFor { SignedInRider.api.getUserStatus(UserGetUserStatusParams()).blockingGet().scheduledRide }
        assertEquals(RideDTO.RideStatus.CONFIRMED, ride.status)
        // The app tells the rider the ride is booked.
        val booked = waitFor { (ShadowDialog.getLatestDialog() as? ScheduledRideSuccessDialog)?.takeIf { it.isShowing } }
        // Its OK ends the request: home comes back, from which a new ride can be asked for.
        booked.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitFor { main.homeRouter.router?.view?.findViewById<View>(R.id.cab_option)?.takeIf { it.isShown } }
        SignedInRider.pickDestination(main)
    }
}
