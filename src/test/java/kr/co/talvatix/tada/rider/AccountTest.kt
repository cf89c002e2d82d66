package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetUserStatusParams
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutView
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginView
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsView
import kr.co.talvatix.tada.view.CodeFormView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in rider logs out from the settings screen and gets the logged-out flow; a rider whose session ended
 * logs in again with the verified phone number and the password and gets the main screen with home.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var activity: RootActivity
    private val app get() = RiderApplication.appComponent()

    @Test
    fun riderLogsOutFromSettings() {
        SignedInRider.signUp()
        val (started, main) = SignedInRider.start()
        activity = started
        val root = activity.screenStackRouter.rootRouterHolder.value as RootRouter
        val token = app.riderCrypto().accessTokenPref.get()!!
        SignedInRider.openMenuItem(main!!, R.id.item_settings)
        val settings = SignedInRider.waitForShown(SettingsView::class.java)
        settings.findViewById<View>(R.id.row_logout)!!.performClick()
        SignedInRider.frames(activity, 4)
        // The confirmation's log-out button (the title reads the same, the button is the clickable one).
        val logOut = activity.getString(R.string.settings_logout_alert_logout_btn)
        waitFor { findClickableText(ShadowDialog.getLatestDialog().window!!.decorView, logOut) }.performClick()

        val loggedOut = SignedInRider.waitForShown(LoggedOutView::class.java)
        assertTrue(root.loggedOutAttachInfo.router!!.interactor.isAttached())
        assertNull(main.view.parent)
        assertTrue(root.loggedOutAttachInfo.router!!.currentRouter is IntroRouter && loggedOut.isShown)
        assertNull(app.riderCrypto().accessTokenPref.get())
        // The server ended the session: the old token no longer works.
        app.riderCrypto().accessTokenPref.set(token)
        assertTrue(app.riderRepository().api.getUserStatus(UserGetUserStatusParams()).map { false }
            .onErrorReturnItem(true).blockingGet())
    }

    @Test
    fun riderLogsInWithPhoneNumberAndPassword() {
        SignedInRider.signUp()
        val (started, main) = SignedInRider.start()
        activity = started
        val decor = activity.window.decorView
        val root = activity.screenStackRouter.rootRouterHolder.value as RootRouter
        val phone = app.riderState().user.get()!!.phoneNumber!!
        // The session ends (as on log-out): the stored session is cleared and the logged-out flow comes up.
        app.sessionReset().logout()
        waitFor { root.loggedOutAttachInfo.router?.currentRouter as? IntroRouter }
            .view.findViewById<View>(R.id.action_button)!!.performClick()

        // The code the server sends now (the sign-up's code came before it).
        val codes = { File(System.getProperty("rider.api.smsOutbox")).readLines().filter { it.startsWith("$phone ") } }
        val sent = codes().size
        SignedInRider.submit(waitFor { SignedInRider.find(decor, PhoneNumberFormView::class.java) }, phone)
        val codeForm = SignedInRider.find(waitFor { SignedInRider.find(decor, PhoneNumberCodeFormView::class.java) },
            CodeFormView::class.java)!!
        val code = waitFor { codes().drop(sent).lastOrNull() }.substringAfter(' ')
        codeForm.editTexts.forEachIndexed { i, edit -> edit.setText(code[i].toString()) }
        // The log-in screen stands alone: the code form slid out and the phone number editor is detached.
        val loggedOut = root.loggedOutAttachInfo.router!!
        val login = waitFor { SignedInRider.find(loggedOut.view.container, LoginView::class.java)
            ?.takeIf { loggedOut.view.container.childCount == 1 && loggedOut.children.size == 1 } }
        login.findViewById<EditText>(R.id.edit_password)!!.setText("secret123")
        login.findViewById<View>(R.id.action)!!.performClick()

        val newMain = waitFor { root.mainAttachInfo.router?.takeIf { it.homeRouter.router != null } }
        assertNotSame(main, newMain)
        assertTrue(newMain.interactor.isAttached() && newMain.view.isShown)
        assertNotNull(app.riderCrypto().accessTokenPref.get())
        assertNull(SignedInRider.find(decor, LoggedOutView::class.java))
    }

    private fun findClickableText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findClickableText(view.getChildAt(it), text) }
        else -> null
    }
}
