package kr.co.talvatix.tada.rider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payment.profile.PaymentProfileItemView
import java.net.URL
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsParams
import kr.co.talvatix.tada.model.server.UserRegisterCouponParams
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailParams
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
 * choosing the business profile changes the ride's profile on the server. The coupon row's edit button opens the
 * coupon list: choosing a registered coupon and applying it puts it on the ride.
 */
@RunWith(RobolectricTestRunner::class)
class RideUpdaterTest {
    private val api get() = RiderApplication.appComponent().riderRepository().api

    @Test
    fun paymentProfileChangedDuringTheRide() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams("4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12),
            "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        // The business profile, activated by opening the link of its activation e-mail.
        val token = api.sendBusinessPaymentProfileActivationEmail(
            UserSendBusinessPaymentProfileActivationEmailParams("kim@example.com", "biz-1", "김철수")).blockingGet().activationStatusToken
        URL(System.getProperty("rider.api.baseUrl") + "mail/activate/" + token).readText()
        val origin = AddressedLocation(126.9779, 37.5663, "City Hall", "Seoul", null)
        val destination = AddressedLocation(127.0276, 37.4979, "Gangnam Station", "Seoul", null)
        val estimation = api.listRideEstimations(UserListRideEstimationsParams(origin, destination, null, null, null, null,
            listOf(), listOf(), listOf(), null, null)).blockingGet().rideEstimations.first { it.estimationToken != null }
        val ride = api.requestRide(UserRequestRideParams(origin, destination, estimation.rideType!!.value, null, null,
            estimation.estimationToken!!.value, null, null, null, null, null, null, listOf(), null, listOf())).blockingGet().ride!!

        val decor = SignedInRider.start().first.window.decorView
        val matched = waitFor { find(decor, MatchedView::class.java)?.takeIf { it.isShown && it.isAttachedToWindow } }
        val edit = matched.findViewById<View>(R.id.payment_item)!!.findViewById<View>(R.id.edit_button)!!
        waitFor { edit.takeIf { it.hasOnClickListeners() } }.performClick()
        val selector = waitFor { find(decor, PaymentOptionSelectorView::class.java)?.takeIf { it.isShown } }
        val rows = waitFor { all(selector).takeIf { it.size == 2 } }
        rows[1].performClick()
        SignedInRider.frames(SignedInRider.controller.get(), 4)
        selector.findViewById<View>(R.id.action)!!.performClick()
        waitFor { api.getRide(UserGetRideParams(ride.id)).blockingGet().ride!!.paymentProfile?.takeIf { it.type == PaymentProfileDTO.AccountType.BUSINESS } }
    }

    @Test
    fun couponChangedDuringTheRide() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        api.registerCoupon(UserRegisterCouponParams("RIDE10")).blockingGet()
        val ride = requestRide()

        val decor = SignedInRider.start().first.window.decorView
        val matched = waitFor { find(decor, MatchedView::class.java)?.takeIf { it.isShown && it.isAttachedToWindow } }
        val edit = matched.findViewById<View>(R.id.coupon_item)!!.findViewById<View>(R.id.edit_button)!!
        waitFor { edit.takeIf { it.hasOnClickListeners() } }.performClick()
        val coupons = waitFor { find(decor, CouponManagementView::class.java)?.takeIf { it.isShown } }
        val list = coupons.findViewById<RecyclerView>(R.id.my_coupon_list)!!
        waitFor { findText(list, "10% 할인 (최대 3,000원)") }.performClick()
        SignedInRider.frames(SignedInRider.controller.get(), 4)
        coupons.findViewById<View>(R.id.apply_btn)!!.performClick()
        waitFor { api.getRide(UserGetRideParams(ride.id)).blockingGet().ride!!.coupon?.takeIf { it.couponCode == "RIDE10" } }
    }

    private fun requestRide(): RideDTO {
        api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams("4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12),
            "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        val origin = AddressedLocation(126.9779, 37.5663, "City Hall", "Seoul", null)
        val destination = AddressedLocation(127.0276, 37.4979, "Gangnam Station", "Seoul", null)
        val estimation = api.listRideEstimations(UserListRideEstimationsParams(origin, destination, null, null, null, null,
            listOf(), listOf(), listOf(), null, null)).blockingGet().rideEstimations.first { it.estimationToken != null }
        return api.requestRide(UserRequestRideParams(origin, destination, estimation.rideType!!.value, null, null,
            estimation.estimationToken!!.value, null, null, null, null, null, null, listOf(), null, listOf())).blockingGet().ride!!
    }

    private fun all(view: View): List<PaymentProfileItemView> = when (view) {
        is PaymentProfileItemView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else -> emptyList()
    }
}
