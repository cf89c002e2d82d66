package kr.co.talvatix.tada.rider

import android.view.View
import android.widget.EditText
import java.net.URL
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserListPaymentProfilesParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsParams
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailParams
import kr.co.talvatix.tada.rider.SignedInRider.find
import kr.co.talvatix.tada.rider.SignedInRider.findText
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormView
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * A ride paid with an active business profile, with a business reason, is under way (requested through the client; the
 * app restores it at its start). On the matched screen the reason row's edit button opens the reason form, pre-filled:
 * the new reason entered there reaches the server and the row shows it.
 */
@RunWith(RobolectricTestRunner::class)
class RideBizReasonTest {
    private val api get() = RiderApplication.appComponent().riderRepository().api

    @Test
    fun bizReasonChangedDuringTheRide() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams("4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12),
            "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        val token = api.sendBusinessPaymentProfileActivationEmail(
            UserSendBusinessPaymentProfileActivationEmailParams("kim@example.com", "biz-1", "김철수")).blockingGet().activationStatusToken
        URL(System.getProperty("rider.api.baseUrl") + "mail/activate/" + token).readText()
        val business = api.listPaymentProfiles(UserListPaymentProfilesParams()).blockingGet().paymentProfiles
            .single { it.type == PaymentProfileDTO.AccountType.BUSINESS }
        val origin = AddressedLocation(126.9779, 37.5663, "City Hall", "Seoul", null)
        val destination = AddressedLocation(127.0276, 37.4979, "Gangnam Station", "Seoul", null)
        val estimation = api.listRideEstimations(UserListRideEstimationsParams(origin, destination, null, null, null, null,
            listOf(), listOf(), listOf(), null, null)).blockingGet().rideEstimations.first { it.estimationToken != null }
        val ride = api.requestRide(UserRequestRideParams(origin, destination, estimation.rideType!!.value, null, null,
            estimation.estimationToken!!.value, null, null, StringValue(business.id), StringValue("고객 미팅"), null, null,
            listOf(), null, listOf())).blockingGet().ride!!

        val decor = SignedInRider.start().first.window.decorView
        val matched = waitFor { find(decor, MatchedView::class.java)?.takeIf { it.isShown && it.isAttachedToWindow } }
        val row = matched.findViewById<View>(R.id.biz_reason_item)!!
        waitFor { findText(row, "고객 미팅") }
        waitFor { row.findViewById<View>(R.id.action_button)!!.takeIf { it.hasOnClickListeners() } }.performClick()
        val form = waitFor { find(decor, DialogFormView::class.java)?.takeIf { it.isShown } }
        val input = find(form, EditText::class.java)!!
        input.setText("거래처 방문")
        SignedInRider.frames(SignedInRider.controller.get(), 4)
        findText(form, "Biz reason edit alert input")!!.performClick()

        waitFor { api.getRide(UserGetRideParams(ride.id)).blockingGet().ride!!.bizReason?.takeIf { it.value == "거래처 방문" } }
        waitFor { findText(row, "거래처 방문") }
        waitFor { if (find(decor, DialogFormView::class.java) == null) Unit else null }
    }
}
