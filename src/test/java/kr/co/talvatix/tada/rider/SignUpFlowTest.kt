package kr.co.talvatix.tada.rider

import android.os.Looper
import android.view.View
import app.welcome.page.WelcomeAdapter
import java.io.File
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView
import kr.co.talvatix.tada.rider.root.info.name.NameFormView
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormView
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView
import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutView
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroView
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementView
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View
import kr.co.talvatix.tada.view.CodeFormView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new rider signs up through the app's screens against the stand-in server: welcome pages, intro, phone number,
 * the SMS code the server sent (read from the file rider.api.smsOutbox), e-mail, password, name and terms; the new
 * account's token makes the root swap the logged-out flow for the main screen. Each form slides in over the one before,
 * which goes; the intro goes once the phone number form is in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    @Test
    fun newRiderSignsUpByPhoneNumberAndSmsCode() {
        SignedInRider.addKeyStore()
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val decor = activity.window.decorView
        val root = activity.screenStackRouter.rootRouterHolder.value as RootRouter
        (SignedInRider.find(decor, WelcomePageV3View::class.java)!!.binding.pager.adapter as WelcomeAdapter).nextClicks.onNext(Unit)
        idle()
        val loggedOut = root.loggedOutAttachInfo.router!!
        val intro = loggedOut.currentRouter as IntroRouter
        intro.view.findViewById<View>(R.id.action_button)!!.performClick()

        val number = "201" + (1_000_000..9_999_999).random()
        SignedInRider.submit(waitFor(decor, PhoneNumberFormView::class.java), number)
        assertFalse(intro.interactor.isAttached())
        assertEquals(listOf(PhoneNumberEditorRouter::class.java), loggedOut.children.map { it.javaClass })
        val codeForm = SignedInRider.find(waitFor(decor, PhoneNumberCodeFormView::class.java), CodeFormView::class.java)!!
        val code = File(System.getProperty("rider.api.smsOutbox")).readLines()
            .last { it.substringBefore(' ').endsWith(number) }.substringAfter(' ')
        codeForm.editTexts.forEachIndexed { i, edit -> edit.setText(code[i].toString()) }

        SignedInRider.submit(waitFor(decor, EmailFormView::class.java), "rider$number@example.com")
        SignedInRider.submit(waitFor(decor, PasswordFormView::class.java), "secret${number}x")
        SignedInRider.submit(waitFor(decor, NameFormView::class.java), "Rider")
        val agreement = waitFor(decor, SignUpAgreementView::class.java)
        agreement.findViewById<View>(R.id.agree_all_text)!!.performClick()
        agreement.findViewById<View>(R.id.action)!!.performClick()
        for (i in 0 until 100) if (!root.mainAttachInfo.isAttached) { Thread.sleep(100); idle() }
        assertTrue(root.mainAttachInfo.router!!.interactor.isAttached())
        assertFalse(loggedOut.interactor.isAttached())
        assertNull(loggedOut.view.parent)
    }

    /** Waits for the form of [type] to stand alone in the logged-out container, with no intro on screen. */
    private fun <T : View> waitFor(decor: View, type: Class<T>): T {
        for (i in 0 until 100) {
            idle()
            val container = SignedInRider.find(decor, LoggedOutView::class.java)!!.container
            SignedInRider.find(container, type)
                ?.takeIf { container.childCount == 1 && SignedInRider.find(decor, IntroView::class.java) == null }?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no ${type.simpleName} alone on screen")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
