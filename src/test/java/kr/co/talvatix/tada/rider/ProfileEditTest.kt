package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import android.view.View
import android.widget.EditText
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserVerifyPasswordParams
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView
import kr.co.talvatix.tada.rider.root.info.name.NameFormView
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormView
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryView
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView
import kr.co.talvatix.tada.view.component.SettingsDescriptionRow
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in rider opens the profile from the drawer and edits it through the profile's screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private lateinit var activity: RootActivity

    private fun openProfile(): ProfileView {
        SignedInRider.signUp()
        val (started, main) = SignedInRider.start()
        activity = started
        SignedInRider.find(main!!.homeRouter.router!!.view, MenuButtonView::class.java)!!.performClick()
        SignedInRider.frames(activity)
        main.menuRouter.router!!.view.findViewById<View>(R.id.profile_container)!!.performClick()
        return waitFor { SignedInRider.find(activity.window.decorView, ProfileView::class.java)?.takeIf { it.isShown } }
    }

    private fun submit(form: View, text: String) {
        form.findViewById<EditText>(R.id.edit)!!.setText(text)
        form.findViewById<View>(R.id.action)!!.performClick()
    }

    @Test
    fun changedNameAndEmailShowOnTheProfile() {
        val profile = openProfile()
        val name = profile.findViewById<SettingsDescriptionRow>(R.id.row_name)!!
        name.performClick()
        submit(waitFor { SignedInRider.find(activity.window.decorView, NameFormView::class.java)?.takeIf { it.isShown } }, "Renamed")
        waitFor { name.descriptionText.toString().takeIf { it == "Renamed" && SignedInRider.find(activity.window.decorView, NameFormView::class.java) == null } }
        val email = profile.findViewById<SettingsDescriptionRow>(R.id.row_email)!!
        val newEmail = "new." + email.descriptionText
        email.performClick()
        submit(waitFor { SignedInRider.find(activity.window.decorView, EmailFormView::class.java)?.takeIf { it.isShown } }, newEmail)
        waitFor { email.descriptionText.toString().takeIf { it == newEmail } }
    }

    @Test
    fun changedPasswordIsAcceptedByTheServer() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.row_password)!!.performClick()
        val old = waitFor { SignedInRider.find(activity.window.decorView, PasswordFormView::class.java)?.takeIf { it.isShown } }
        submit(old, "secret123")
        submit(waitFor { SignedInRider.find(activity.window.decorView, PasswordFormView::class.java)?.takeIf { it !== old && it.isShown } }, "newpass456")
        waitFor { profile.takeIf { SignedInRider.find(activity.window.decorView, PasswordFormView::class.java) == null } }
        RiderApplication.appComponent().riderRepository().api.verifyPassword(UserVerifyPasswordParams("newpass456")).blockingGet()
    }

    @Test
    fun billingHistoryShowsNoBillings() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.row_billing_history)!!.performClick()
        val history = waitFor { SignedInRider.find(activity.window.decorView, BillingHistoryView::class.java)?.takeIf { it.isShown } }
        waitFor { history.findViewById<View>(R.id.empty_text)!!.takeIf { it.isShown } }
    }
}
