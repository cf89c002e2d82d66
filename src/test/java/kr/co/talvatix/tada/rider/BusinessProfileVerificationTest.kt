package kr.co.talvatix.tada.rider

import android.view.View
import android.widget.EditText
import app.payment.profile.PaymentProfileNewItemView
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder.InitParams
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import java.net.URL
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserListPaymentProfilesParams
import kr.co.talvatix.tada.rider.SignedInRider.find
import kr.co.talvatix.tada.rider.SignedInRider.findText
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormView
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormView
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailView
import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListView
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A business profile created in payment management waits for its work e-mail: the verification step shows the address
 * the e-mail went to and re-sends it on request (an alert says so). Once the e-mail's link is opened and the rider comes
 * back to the app, the step shows the profile verified; its button opens the profile's detail.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessProfileVerificationTest {
    private val api get() = RiderApplication.appComponent().riderRepository().api

    @Test
    fun businessProfileVerified() {
        SignedInRider.signUp()
        api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams("4111111111111111", PaymentMethodDTO.CardExpiry(2030, 12),
            "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        val (activity, main) = SignedInRider.start()
        val decor = activity.window.decorView
        find(main!!.homeRouter.router!!.view, MenuButtonView::class.java)!!.performClick()
        SignedInRider.frames(activity)
        main.menuRouter.router!!.view.findViewById<View>(R.id.item_payment)!!.performClick()
        val list = waitFor { find(decor, PaymentProfileListView::class.java) }
        waitFor { find(list, PaymentProfileNewItemView::class.java) }.performClick()
        type(activity, waitFor { find(decor, BusinessPaymentProfileEmailFormView::class.java) }, "kim@example.com")
        val companies = waitFor { find(decor, BusinessPaymentProfileCompanySelectorView::class.java) }
        waitFor { findText(companies, "예시상사") }
        companies.findViewById<View>(R.id.action)!!.performClick()
        type(activity, waitFor { find(decor, BusinessPaymentProfileNameFormView::class.java) }, "김철수")

        // The e-mail sent step shows the address; re-sending tells the rider the e-mail went out again.
        val step = waitFor { find(decor, BusinessPaymentProfileVerificationView::class.java)?.takeIf { it.isShown } }
        val sent = step.findViewById<View>(R.id.email_sent_view)!!
        waitFor { findText(sent, "kim@example.com") }
        sent.findViewById<View>(R.id.resend)!!.performClick()
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        waitFor { findText(alert.window!!.decorView, activity.getString(R.string.business_payment_profile_email_sent_alert_title)) }
        waitFor { findText(alert.window!!.decorView, activity.getString(R.string.common_ok)) }.performClick()

        // The rider opens the e-mail's link outside the app, then comes back to it (the window hidden, then shown again).
        val token = ((step.interactable as BusinessPaymentProfileVerificationPresenter).initParams as InitParams.Verification).token
        decor.dispatchWindowVisibilityChanged(View.GONE)
        URL(System.getProperty("rider.api.baseUrl") + "mail/activate/" + token).readText()
        decor.dispatchWindowVisibilityChanged(View.VISIBLE)
        val verified = step.findViewById<View>(R.id.verified_view)!!
        waitFor { verified.takeIf { it.isShown } }
        verified.findViewById<View>(R.id.action)!!.performClick()
        waitFor { find(decor, PaymentProfileDetailView::class.java)?.takeIf { it.isShown } }
        val business = api.listPaymentProfiles(UserListPaymentProfilesParams()).blockingGet().paymentProfiles
            .filter { it.type == PaymentProfileDTO.AccountType.BUSINESS }
        assertEquals(listOf(false), business.map { it.needsVerification })
    }

    private fun type(activity: RootActivity, form: View, text: String) {
        val field = find(form, EditText::class.java)!!
        text.forEach { field.text.append(it) }
        SignedInRider.frames(activity, 4)
        form.findViewById<View>(R.id.action)!!.performClick()
        SignedInRider.frames(activity, 4)
    }
}
