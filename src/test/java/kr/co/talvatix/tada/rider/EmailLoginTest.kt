/*
 * Checks e-mail login after a session ends, for an ordinary rider and for a dormant one.
 * loginWithEmail signs up, starts the app, logs out, then goes from the intro's action button
 * through the phone number form's e-mail link to the login form and submits it. It returns the
 * main router that existed before the logout. assertNewMain then waits for a different main router
 * with home attached, and checks there is a stored access token and no logged-out view.
 */
package kr.co.talvatix.tada.rider

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutView
import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserView
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginView
import kr.co.talvatix.tada.rider.root.main.MainRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rider whose session ended logs in from the logged-out flow's "login with email" with the e-mail and password;
 * a dormant rider's login leads to the reactivation screen, whose button brings the main screen back.
 */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {
    /**
     * A getter, so each use calls RiderApplication.appComponent() at that moment.
     */
    private val app get() = RiderApplication.appComponent()

    @Test
    fun riderLogsInWithEmailAndPassword() {
        val main = loginWithEmail(dormant = false)
        assertNewMain(main)
    }

    @Test
    fun dormantRiderReactivatesTheAccount() {
        val main = loginWithEmail(dormant = true)
        val inactive = SignedInRider.waitForShown(InactiveUserView::class.java)
        // The server's masked name and e-mail of the account.
        assertEquals("R****", inactive.findViewById<TextView>(R.id.name)!!.text.toString())
        // The pattern needs "rider", one or more asterisks, then the domain, so for example
        // "rider***@example.com" passes.
        assertTrue(inactive.findViewById<TextView>(R.id.email)!!.text.matches(Regex("rider\\*+@example.com")))
        inactive.findViewById<View>(R.id.enable_btn)!!.performClick()
        assertNewMain(main)
    }

    /** Signs up, starts, ends the session and logs in by e-mail (the account set aside first if [dormant]). */
    private fun loginWithEmail(dormant: Boolean): MainRouter {
        SignedInRider.signUp()
        val (_, main) = SignedInRider.start()
        val root = root()
        // Read before logout, while the signed-up user is still in riderState.
        val email = app.riderState().user.get()!!.email!!
        app.sessionReset().logout()
        // Marks the account dormant only after logout, so only the coming login sees it.
        if (dormant) SignedInRider.postToStub("dormant/$email")
        SignedInRider.waitFor { root.loggedOutAttachInfo.router?.currentRouter as? IntroRouter }
            .view.findViewById<View>(R.id.action_button)!!.performClick()
        SignedInRider.waitFor { SignedInRider.find(SignedInRider.decor, PhoneNumberFormView::class.java) }
            .findViewById<View>(R.id.email_login)!!.performClick()
        val login = SignedInRider.waitForShown(LoginView::class.java)
        login.findViewById<EditText>(R.id.edit_id)!!.setText(email)
        login.findViewById<EditText>(R.id.edit_password)!!.setText("secret123")
        login.findViewById<View>(R.id.action)!!.performClick()
        // The router from before logout, which assertNewMain compares by identity; the `!!` fails
        // the test if start returned no main router.
        return main!!
    }

    /**
     * Read afresh from the activity's screen stack on each call, so it reflects the root that is
     * current then.
     */
    private fun root() = SignedInRider.controller.get().screenStackRouter.rootRouterHolder.value as RootRouter

    private fun assertNewMain(old: MainRouter) {
        // A main router with its home router attached counts as a fully built main screen.
        val newMain = SignedInRider.waitFor { root().mainAttachInfo.router?.takeIf { it.homeRouter.router != null } }
        assertNotSame(old, newMain)
        assertTrue(newMain.interactor.isAttached() && newMain.view.isShown)
        assertNotNull(app.riderCrypto().accessTokenPref.get())
        assertNull(SignedInRider.find(SignedInRider.decor, LoggedOutView::class.java))
    }
}
