/*
 * Edits a signed-up rider's profile from the drawer's profile screen and checks each change by
 * what the profile shows or by what the server accepts. openProfile signs up, starts the app,
 * stores the activity and waits for ProfileView. Each edit opens a form from a profile row,
 * submits it, then waits for the form to close and the row to show the new value.
 */
package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import android.view.View
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserVerifyPasswordParams
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView
import kr.co.talvatix.tada.rider.root.info.name.NameFormView
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormView
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryView
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView
import kr.co.talvatix.tada.view.component.SettingsDescriptionRow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in rider opens the profile from the drawer and edits it through the profile's screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    /**
     * Set only by openProfile, so every test must call openProfile before reading it.
     */
    private lateinit var activity: RootActivity

    private fun openProfile(): ProfileView {
        SignedInRider.signUp()
        val (started, main) = SignedInRider.start()
        activity = started
        SignedInRider.openMenuItem(main!!, R.id.profile_container)
        return SignedInRider.waitForShown(ProfileView::class.java)
    }

    @Test
    fun changedNameAndEmailShowOnTheProfile() {
        val profile = openProfile()
        val name = profile.findViewById<SettingsDescriptionRow>(R.id.row_name)!!
        name.performClick()
        SignedInRider.submit(SignedInRider.waitForShown(NameFormView::class.java), "Renamed")
        // Waits for both the new name and the name form's removal, so the email row is not tapped
        // while the form is still open.
        waitFor { name.descriptionText.toString().takeIf { it == "Renamed" && SignedInRider.find(activity.window.decorView, NameFormView::class.java) == null } }
        val email = profile.findViewById<SettingsDescriptionRow>(R.id.row_email)!!
        val newEmail = "new." + email.descriptionText
        email.performClick()
        SignedInRider.submit(SignedInRider.waitForShown(EmailFormView::class.java), newEmail)
        waitFor { email.descriptionText.toString().takeIf { it == newEmail } }
    }

    @Test
    fun changedPasswordIsAcceptedByTheServer() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.row_password)!!.performClick()
        val old = SignedInRider.waitForShown(PasswordFormView::class.java)
        SignedInRider.submit(old, "secret123")
        // The first form takes the current password. The new password goes into a second,
        // different PasswordFormView instance, picked by identity so the closing first form is not
        // reused.
        SignedInRider.submit(waitFor { SignedInRider.find(activity.window.decorView, PasswordFormView::class.java)?.takeIf { it !== old && it.isShown } }, "newpass456")
        // The change is done only once no password form remains in the window.
        waitFor { profile.takeIf { SignedInRider.find(activity.window.decorView, PasswordFormView::class.java) == null } }
        // blockingGet throws if the server rejects the new password, which fails the test.
        SignedInRider.api.verifyPassword(UserVerifyPasswordParams("newpass456")).blockingGet()
    }

    @Test
    fun billingHistoryListsTheRidersBillings() {
        val profile = openProfile()
        // The stand-in bills the rider's subscription on the rider's card.
        SignedInRider.addTestCard()
        SignedInRider.postToStub("subscription-billing", """{"product":"월간 이용권","amount":9900}""")
        profile.findViewById<View>(R.id.row_billing_history)!!.performClick()
        val history = SignedInRider.waitForShown(BillingHistoryView::class.java)
        // The amount 9900 posted above must be shown as "9,900원", with a thousands separator.
        waitFor { SignedInRider.texts(history.findViewById<View>(R.id.billing_list)!!).takeIf { "월간 이용권" in it && "9,900원" in it } }
    }
}
