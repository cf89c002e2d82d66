/*
 * Drives payment management as the rider sees it, with server data set up beforehand through the
 * API client where the screens themselves are not under test. Each test signs up, opens the
 * payment screen from the drawer through openProfileList, and then follows one flow: the profile
 * list's rows, swapping a profile's card through its detail and the option selector, or creating a
 * business profile and activating it over HTTP. Results are checked both on screen and by asking
 * the server again with listPaymentProfiles, so a screen that merely looks right but never saved
 * would fail.
 */
package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.SignedInRider.findText
import android.view.View
import android.widget.TextView
import app.payment.method.list.presenter.PaymentMethodItemView
import app.payment.profile.PaymentProfileItemView
import app.payment.profile.PaymentProfileNewItemView
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder.InitParams
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import java.net.URL
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserListPaymentProfilesParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailParams
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormView
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormView
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailView
import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListView
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Payment profiles in payment management: the list of personal and business profiles; a business profile created
 * and verified by its work e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentProfileTest {
    @Test
    fun personalAndBusinessProfilesListed() {
        SignedInRider.signUp()
        // The card is added first so that the profile list has a card to show when the business
        // profile is created.
        SignedInRider.addTestCard()
        addBusinessProfile()
        val (activity, list) = openProfileList()

        // The list fills asynchronously, so the test waits until exactly the personal row and the
        // business row are present.
        val rows = waitFor { rows(list).takeIf { it.size == 2 } }
        assertTrue(rows.all { it.isShown })
        // Only the visible views among tag, name and card name are joined with "|". The result is
        // one string per row that the checks below can search without caring which views a row
        // type hides.
        val texts = rows.map { row -> listOf(R.id.profile_tag, R.id.profile_name, R.id.card_name)
            .map { row.findViewById<TextView>(it)!! }.filter { it.isShown }.joinToString("|") { it.text.toString() } }
        // Both profiles are expected to show the card ending in 1111, the one addTestCard adds
        // when it is given no number.
        assertEquals(listOf(true, true), texts.map { it.contains("1111") })
        // The business row is second. Its name is the company name with the given name in
        // brackets, as built from the activation-email parameters in addBusinessProfile.
        assertTrue(texts[1], texts[1].contains("예시상사 (김철수)"))
    }

    @Test
    fun profileCardChanged() {
        SignedInRider.signUp()
        SignedInRider.addTestCard()
        // Keeps the server id of the second card, which is compared with the personal profile's
        // payment method after the change.
        val second = SignedInRider.addTestCard("5555555555554444")
        addBusinessProfile()
        val (activity, list) = openProfileList()
        val decor = activity.window.decorView

        // The personal profile's row opens its detail, which shows its card; the card row opens the selector.
        waitFor { rows(list).takeIf { it.size == 2 } }[0].performClick()
        val detail = waitFor { SignedInRider.find(decor, PaymentProfileDetailView::class.java) }
        val cardName = detail.findViewById<TextView>(R.id.card_name)!!
        waitFor { cardName.takeIf { it.isShown && it.text.contains("1111") } }
        // The card row is only clicked once it has a click listener, since a click on a row
        // without one would do nothing and the selector would never open.
        waitFor { detail.findViewById<View>(R.id.row_card)!!.takeIf { it.hasOnClickListeners() } }.performClick()
        val selector = waitFor { SignedInRider.find(decor, PaymentOptionSelectorView::class.java) }
        // Picks the selector entry for the second card by the last four digits, 4444, in its card
        // name.
        waitFor { SignedInRider.shown(selector, PaymentMethodItemView::class.java).firstOrNull { it.findViewById<TextView>(R.id.card_name)!!.text.contains("4444") } }
            .performClick()
        // Lets four frames pass so the selection is applied before the action button confirms it.
        SignedInRider.frames(activity, 4)
        selector.findViewById<View>(R.id.action)!!.performClick()

        // The server keeps the new card for the profile; the selector closes and the detail shows it.
        SignedInRider.waitUntil { SignedInRider.find(decor, PaymentOptionSelectorView::class.java) == null }
        // The same cardName view from the detail is watched, so this proves the open detail
        // refreshed in place.
        waitFor { cardName.takeIf { it.text.contains("4444") } }
        val personal = api.listPaymentProfiles(UserListPaymentProfilesParams()).blockingGet().paymentProfiles
            .single { it.type == PaymentProfileDTO.AccountType.PERSONAL }
        // The server, not just the screen, must now hold the second card on the personal profile.
        assertEquals(second, personal.paymentMethod?.id)
    }

    @Test
    fun businessProfileCreatedAndVerified() {
        SignedInRider.signUp()
        SignedInRider.addTestCard()
        // No business profile is created through the API here, so the list starts with the
        // personal profile only.
        val (activity, list) = openProfileList()
        val decor = activity.window.decorView

        // The "new profile" row opens the creator: work e-mail, the company found by its domain, the name.
        waitFor { SignedInRider.find(list, PaymentProfileNewItemView::class.java) }.performClick()
        val email = waitFor { SignedInRider.find(decor, BusinessPaymentProfileEmailFormView::class.java) }
        SignedInRider.type(email, "kim@example.com")
        val companies = waitFor { SignedInRider.find(decor, BusinessPaymentProfileCompanySelectorView::class.java) }
        // The one company of the e-mail's domain is listed, and chosen.
        waitFor { findText(companies, "예시상사") }
        // Confirms the listed company and moves the creator on to the name form.
        companies.findViewById<View>(R.id.action)!!.performClick()
        val name = waitFor { SignedInRider.find(decor, BusinessPaymentProfileNameFormView::class.java) }
        SignedInRider.type(name, "김철수")

        // The activation e-mail is sent: the server holds the new business profile, and the verification step shows.
        val step = SignedInRider.waitForShown(BusinessPaymentProfileVerificationView::class.java)
        // Exactly one business profile must exist on the server; single fails on none or on
        // several.
        val business = api.listPaymentProfiles(UserListPaymentProfilesParams()).blockingGet().paymentProfiles
            .single { it.type == PaymentProfileDTO.AccountType.BUSINESS }
        assertEquals("예시상사 (김철수)", business.name)
        assertEquals("kim@example.com", business.email)

        // The e-mail sent step shows the address; re-sending tells the rider the e-mail went out again.
        val sent = step.findViewById<View>(R.id.email_sent_view)!!
        // The sent view must show the address the activation mail went to.
        waitFor { findText(sent, "kim@example.com") }
        sent.findViewById<View>(R.id.resend)!!.performClick()
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The alert is matched by its title string, then dismissed with its OK button.
        waitFor { findText(alert.window!!.decorView, activity.getString(R.string.business_payment_profile_email_sent_alert_title)) }
        waitFor { findText(alert.window!!.decorView, activity.getString(R.string.common_ok)) }.performClick()

        // The rider opens the e-mail's link outside the app, then comes back to it (the window hidden, then shown again):
        // the step shows the profile verified, and its button opens the profile's detail.
        val token = ((step.interactable as BusinessPaymentProfileVerificationPresenter).initParams as InitParams.Verification).token
        // The window is hidden, the link is opened, and the window is shown again. The step is
        // expected to check the profile's state when it becomes visible, so it sees the
        // server-side activation.
        decor.dispatchWindowVisibilityChanged(View.GONE)
        // readText issues a GET to the API base URL from the rider.api.baseUrl system property,
        // plus mail/activate/ and the token, activating the profile as the e-mail link would.
        URL(System.getProperty("rider.api.baseUrl") + "mail/activate/" + token).readText()
        decor.dispatchWindowVisibilityChanged(View.VISIBLE)
        val verified = step.findViewById<View>(R.id.verified_view)!!
        waitFor { verified.takeIf { it.isShown } }
        verified.findViewById<View>(R.id.action)!!.performClick()
        SignedInRider.waitForShown(PaymentProfileDetailView::class.java)
        val businessProfiles = api.listPaymentProfiles(UserListPaymentProfilesParams()).blockingGet().paymentProfiles
            .filter { it.type == PaymentProfileDTO.AccountType.BUSINESS }
        // Exactly one business profile remains, and it no longer needs verification.
        assertEquals(listOf(false), businessProfiles.map { it.needsVerification })
    }

    /**
     * Creates the business profile directly on the server by sending the activation e-mail, and
     * blocks until the call returns, so that tests can skip the creator screens.
     */
    private fun addBusinessProfile() = api.sendBusinessPaymentProfileActivationEmail(
        UserSendBusinessPaymentProfileActivationEmailParams("kim@example.com", "biz-1", "김철수")).blockingGet()

    /**
     * Keeps only the profile rows among the list's children, leaving out other children such as
     * the "new profile" row.
     */
    private fun rows(list: PaymentProfileListView) =
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<PaymentProfileItemView>()

    /**
     * Starts the app, opens payment from the drawer, and lets frames run so the screen is laid
     * out. It returns the activity along with the profile list once that list is found in the
     * window.
     */
    private fun openProfileList(): Pair<RootActivity, PaymentProfileListView> {
        val (activity, main) = SignedInRider.start()
        SignedInRider.openMenuItem(main!!, R.id.item_payment)
        SignedInRider.frames(activity)
        return activity to waitFor { SignedInRider.find(activity.window.decorView, PaymentProfileListView::class.java) }
    }
}
