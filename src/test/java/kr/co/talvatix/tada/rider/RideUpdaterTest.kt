package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payment.profile.PaymentProfileItemView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserRegisterCouponParams
import kr.co.talvatix.tada.rider.SignedInRider.find
import kr.co.talvatix.tada.rider.SignedInRider.findText
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * A rider with a card and an active business profile has a ride under way (requested through the client; the app
 * restores it at its start). On the matched screen the payment row's edit button opens the payment option selector:
 * choosing the business profile changes the ride's profile on the server, and the personal one, chosen the next time,
 * changes it back. The coupon row's edit button opens the coupon list: choosing a registered coupon and applying it
 * puts it on the ride, and so does another one the next time.
 */
@RunWith(RobolectricTestRunner::class)
class RideUpdaterTest {
    @Test
    fun paymentProfileChangedTwiceDuringTheRide() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        SignedInRider.addTestCard()
        SignedInRider.activeBusinessProfile()
        val ride = SignedInRider.requestRideThroughClient(withCard = false)

        val decor = SignedInRider.start().first.window.decorView
        val matched = waitFor { find(decor, MatchedView::class.java)?.takeIf { it.isShown && it.isAttachedToWindow } }
        val edit = matched.findViewById<View>(R.id.payment_item)!!.findViewById<View>(R.id.edit_button)!!
        for ((row, type) in listOf(1 to PaymentProfileDTO.AccountType.BUSINESS, 0 to PaymentProfileDTO.AccountType.PERSONAL)) {
            waitFor { edit.takeIf { it.hasOnClickListeners() } }.performClick()
            val selector = SignedInRider.waitForShown(PaymentOptionSelectorView::class.java)
            val rows = waitFor { SignedInRider.shown(selector, PaymentProfileItemView::class.java).takeIf { it.size == 2 } }
            rows[row].performClick()
            SignedInRider.frames(SignedInRider.controller.get(), 4)
            selector.findViewById<View>(R.id.action)!!.performClick()
            waitFor { api.getRide(UserGetRideParams(ride.id)).blockingGet().ride!!.paymentProfile?.takeIf { it.type == type } }
            SignedInRider.waitUntil { find(decor, PaymentOptionSelectorView::class.java) == null }
        }
    }

    @Test
    fun couponChangedTwiceDuringTheRide() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        api.registerCoupon(UserRegisterCouponParams("RIDE10")).blockingGet()
        api.registerCoupon(UserRegisterCouponParams("NIGHT3000")).blockingGet()
        val ride = SignedInRider.requestRideThroughClient()

        val decor = SignedInRider.start().first.window.decorView
        val matched = waitFor { find(decor, MatchedView::class.java)?.takeIf { it.isShown && it.isAttachedToWindow } }
        val edit = matched.findViewById<View>(R.id.coupon_item)!!.findViewById<View>(R.id.edit_button)!!
        for ((name, code) in listOf("10% 할인 (최대 3,000원)" to "RIDE10", "3,000원 할인" to "NIGHT3000")) {
            waitFor { edit.takeIf { it.hasOnClickListeners() } }.performClick()
            val coupons = SignedInRider.waitForShown(CouponManagementView::class.java)
            val list = coupons.findViewById<RecyclerView>(R.id.my_coupon_list)!!
            // Scrolled to, as a rider would when the coupon's row is below the list's end.
            waitFor { findText(list, name) ?: null.also { list.scrollBy(0, list.height / 2) } }.performClick()
            SignedInRider.frames(SignedInRider.controller.get(), 4)
            coupons.findViewById<View>(R.id.apply_btn)!!.performClick()
            waitFor { api.getRide(UserGetRideParams(ride.id)).blockingGet().ride!!.coupon?.takeIf { it.couponCode == code } }
            SignedInRider.waitUntil { find(decor, CouponManagementView::class.java) == null }
        }
    }
}
