package kr.co.talvatix.tada.rider

import android.view.View
import android.widget.EditText
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserListPaymentProfilesParams
import kr.co.talvatix.tada.rider.SignedInRider.api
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
 * the new reason entered there reaches the server and the row shows it; so does another one, entered the next time.
 */
@RunWith(RobolectricTestRunner::class)
class RideBizReasonTest {
    @Test
    fun bizReasonChangedTwiceDuringTheRide() {
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        SignedInRider.addTestCard()
        SignedInRider.activeBusinessProfile()
        val business = api.listPaymentProfiles(UserListPaymentProfilesParams()).blockingGet().paymentProfiles
            .single { it.type == PaymentProfileDTO.AccountType.BUSINESS }
        val ride = SignedInRider.requestRideThroughClient(withCard = false, paymentProfileId = business.id, bizReason = "고객 미팅")

        SignedInRider.start()
        val matched = waitFor { find(SignedInRider.decor, MatchedView::class.java)?.takeIf { it.isShown && it.isAttachedToWindow } }
        val row = matched.findViewById<View>(R.id.biz_reason_item)!!
        for ((old, new) in listOf("고객 미팅" to "거래처 방문", "거래처 방문" to "현장 점검")) {
            waitFor { findText(row, old) }
            waitFor { row.findViewById<View>(R.id.action_button)!!.takeIf { it.hasOnClickListeners() } }.performClick()
            val form = SignedInRider.waitForShown(DialogFormView::class.java)
            find(form, EditText::class.java)!!.setText(new)
            SignedInRider.frames(SignedInRider.controller.get(), 4)
            findText(form, form.context.getString(R.string.biz_reason_edit_alert_input))!!.performClick()

            waitFor { api.getRide(UserGetRideParams(ride.id)).blockingGet().ride!!.bizReason?.takeIf { it.value == new } }
            waitFor { findText(row, new) }
            SignedInRider.waitUntil { find(SignedInRider.decor, DialogFormView::class.java) == null }
        }
    }
}
