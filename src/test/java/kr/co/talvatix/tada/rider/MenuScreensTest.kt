package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.SignedInRider.texts
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import app.ridehistory.di.RideHistoryAdapter
import app.ridehistory.di.RideHistoryRouteLocationView
import app.util.toGenericRideCompact
import app.ui.state.buildUserAgent
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.Timestamp
import kr.co.talvatix.tada.model.UserCompactRideDTO
import kr.co.talvatix.tada.model.server.UserListUserCompactRidesParams
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouteView
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryView
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsView
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementView
import kr.co.talvatix.tada.view.component.SettingsButtonRow
import kr.co.talvatix.tada.view.component.SettingsDescriptionRow
import kr.co.talvatix.tada.widget.TadaToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in rider opens the drawer from home and taps a menu item; the item's screen comes up over the main
 * screen with the server's data.
 */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    /** Signs up, starts the app, opens the drawer with home's menu button and taps the item; returns the screen. */
    private fun <T : View> openItem(itemId: Int, screen: Class<T>, before: () -> Unit = {}): T {
        SignedInRider.signUp()
        before()
        SignedInRider.openMenuItem(SignedInRider.start().second!!, itemId)
        return SignedInRider.waitForShown(screen)
    }

    private val user get() = RiderApplication.appComponent().riderState().user.get()!!

    @Test
    fun rideHistoryShowsTheServersRides() {
        val history = openItem(R.id.item_history, RideHistoryView::class.java) { SignedInRider.canceledRide() }
        val list = history.findViewById<RecyclerView>(R.id.history_list)!!
        val ride = api.listUserCompactRides(UserListUserCompactRidesParams(null, null)).blockingGet().rides.single()
        // The list holds the server's one ride, under its date header (shown first).
        val adapter = list.adapter as RideHistoryAdapter
        val shown = waitFor { (0 until adapter.itemCount).mapNotNull { adapter.getItem(it) as? RideHistoryAdapter.RideHistoryItem.Ride }.singleOrNull() }
        assertEquals(ride.id, shown.ride.id)
        assertTrue(adapter.getItem(0) is RideHistoryAdapter.RideHistoryItem.Divider && texts(list).isNotEmpty())
        // The ride's detail closes with Back, and again with its up button, back to the list.
        for (close in listOf<(RideHistoryDetailView) -> Unit>({ SignedInRider.controller.get().onBackPressed() }, { upButton(it).performClick() })) {
            SignedInRider.frames(SignedInRider.controller.get())
            waitFor { list.getChildAt(1) }.performClick()
            val detail = SignedInRider.waitForShown(RideHistoryDetailView::class.java)
            SignedInRider.frames(SignedInRider.controller.get())
            close(detail)
            SignedInRider.waitUntil { !detail.isShown && history.isShown }
        }
    }

    /** The screen's toolbar's up button. */
    private fun upButton(screen: View) = screen.findViewById<TadaToolbar>(R.id.toolbar)!!.navigateUpButton!!

    @Test
    fun routeRowsShowTheDropOffAndCancellationTimes() {
        // Picked up at 10:00 and dropped off at 10:30, Seoul time (2026-01-01).
        val pickedUpAt = 1_767_229_200_000L
        val ride = UserCompactRideDTO("ride-1", "LITE", null, RideDTO.RideStatus.DROPPED_OFF, null, null, null, null, null, null, null,
            emptyList(), null, null, null, Timestamp(pickedUpAt), Timestamp(pickedUpAt + 30 * 60_000), null, null, emptyList(), null, null,
            null, true, null, null)
        val route = RideHistoryRouteView(RuntimeEnvironment.getApplication(), null)
        route.bindRide(ride.toGenericRideCompact(), RideHistoryRouteView.RouteStyle.COMPACT)
        // The origin row shows the pickup time, the destination row the drop-off time.
        assertEquals(listOf("10:00", "10:30"), route.children.map { (it as RideHistoryRouteLocationView).time }.toList())
        // A ride canceled at 10:05 before pickup shows the cancellation time on its canceled row.
        val canceled = ride.copy(status = RideDTO.RideStatus.CANCELED, pickedUpAt = null, droppedOffAt = null, cancelledAt = Timestamp(pickedUpAt + 5 * 60_000))
        route.bindRide(canceled.toGenericRideCompact(), RideHistoryRouteView.RouteStyle.COMPACT)
        assertEquals(listOf(null, "10:05"), route.children.map { (it as RideHistoryRouteLocationView).time }.toList())
    }

    @Test
    fun menuScreensShowTheirTitleAndCloseWithBackAndUp() {
        SignedInRider.signUp()
        val (activity, main) = SignedInRider.start()
        val home = main!!.homeRouter.router!!.view
        assertTrue(listOf(R.id.cab_option, R.id.synovia_option).all { texts(home.findViewById<View>(it)!!).any(String::isNotBlank) })
        val screens = mapOf(R.id.item_payment to PaymentManagementView::class.java, R.id.item_history to RideHistoryView::class.java,
            R.id.item_coupon to CouponManagementView::class.java, R.id.item_settings to SettingsView::class.java)
        for ((item, type) in screens) for (close in listOf<(View) -> Unit>({ activity.onBackPressed() }, { upButton(it).performClick() })) {
            SignedInRider.openMenuItem(main, item)
            val screen = SignedInRider.waitForShown(type)
            // The toolbar's title is the word of the menu entry that opened it.
            val entry = main.menuRouter.router!!.view.findViewById<View>(item)!!.findViewById<TextView>(R.id.title)!!.text.toString()
            assertEquals(entry, screen.findViewById<TadaToolbar>(R.id.toolbar)!!.titleView!!.text.toString())
            assertTrue(entry.isNotBlank())
            // Back and up act once the screen's entering transition is over.
            SignedInRider.frames(activity)
            close(screen)
            SignedInRider.waitUntil { !screen.isShown && home.isShown }
        }
    }

    @Test
    fun registeredCouponAppearsInTheList() {
        val coupons = openItem(R.id.item_coupon, CouponManagementView::class.java)
        val list = coupons.findViewById<RecyclerView>(R.id.my_coupon_list)!!
        // The list has loaded (its empty row shows) before the code is registered.
        waitFor { list.adapter!!.itemCount.takeIf { it > 0 } }
        val input = coupons.findViewById<EditText>(R.id.coupon_input)!!
        "RIDE10".forEach { input.text.append(it) }
        coupons.findViewById<View>(R.id.btn_add)!!.performClick()
        // The success message and the new list show, and the loading dim is lifted again.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && texts(it.window!!.decorView).any { it.endsWith("쿠폰이 등록되었습니다.") } } }
        waitFor { texts(list).takeIf { "10% 할인 (최대 3,000원)" in it } }
        // A rate coupon's benefit is its rate.
        assertTrue(texts(list).toString(), "10%" in texts(list))
        assertFalse(SignedInRider.decor.findViewById<View>(R.id.loading_dim)!!.isShown)
    }

    @Test
    fun settingsShowTheRidersEmail() {
        val settings = openItem(R.id.item_settings, SettingsView::class.java)
        val logOut = settings.findViewById<SettingsDescriptionRow>(R.id.row_logout)!!
        waitFor { logOut.descriptionText.toString().takeIf { it == user.email } }
        assertTrue(user.email!!.endsWith("@example.com"))
        // Not a developer build: no dev settings row.
        assertFalse(settings.findViewById<View>(R.id.row_dev_settings)!!.isShown)
        // The version row shows the version the app reports to the server (its User-Agent's).
        val reported = buildUserAgent(settings.context, "Tada").substringAfter('/').substringBefore(' ')
        assertEquals("v. $reported", settings.findViewById<SettingsButtonRow>(R.id.row_app_version)!!.descriptionText.toString())
        assertTrue(reported.isNotEmpty())
    }

    @Test
    fun profileShowsTheRidersNameAndEmail() {
        val profile = openItem(R.id.profile_container, ProfileView::class.java)
        val name = profile.findViewById<SettingsDescriptionRow>(R.id.row_name)!!
        waitFor { name.descriptionText.toString().takeIf { it == "Rider" } }
        assertEquals(user.email, profile.findViewById<SettingsDescriptionRow>(R.id.row_email)!!.descriptionText.toString())
    }
}
