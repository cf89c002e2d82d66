package kr.co.talvatix.tada.rider

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.di.network.UserApiServerTest
import app.welcome.page.WelcomeAdapter
import java.io.File
import java.security.Security
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView
import kr.co.talvatix.tada.rider.root.info.name.NameFormView
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormView
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementView
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View
import kr.co.talvatix.tada.view.CodeFormView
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
 * account's token makes the root swap the logged-out flow for the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    @Test
    fun newRiderSignsUpByPhoneNumberAndSmsCode() {
        // The device's Android Keystore, which this JVM lacks, keeps the key that encrypts the stored access token.
        Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1", "Android Keystore stand-in") {
            init {
                put("KeyStore.AndroidKeyStore", "sun.security.pkcs12.PKCS12KeyStore")
                put("KeyPairGenerator.RSA", UserApiServerTest.AndroidKeyStoreRsa::class.java.name)
            }
        })
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val decor = activity.window.decorView
        val root = activity.screenStackRouter.rootRouterHolder.value as RootRouter
        (find(decor, WelcomePageV3View::class.java)!!.binding.pager.adapter as WelcomeAdapter).nextClicks.onNext(Unit)
        idle()
        val loggedOut = root.loggedOutAttachInfo.router!!
        (loggedOut.currentRouter as IntroRouter).view.findViewById<View>(R.id.action_button)!!.performClick()

        val number = "201" + (1_000_000..9_999_999).random()
        submit(waitFor(decor, PhoneNumberFormView::class.java), number)
        val codeForm = find(waitFor(decor, PhoneNumberCodeFormView::class.java), CodeFormView::class.java)!!
        val code = File(System.getProperty("rider.api.smsOutbox")).readLines()
            .last { it.substringBefore(' ').endsWith(number) }.substringAfter(' ')
        codeForm.editTexts.forEachIndexed { i, edit -> edit.setText(code[i].toString()) }

        submit(waitFor(decor, EmailFormView::class.java), "rider$number@example.com")
        submit(waitFor(decor, PasswordFormView::class.java), "secret${number}x")
        submit(waitFor(decor, NameFormView::class.java), "Rider")
        val agreement = waitFor(decor, SignUpAgreementView::class.java)
        agreement.findViewById<View>(R.id.agree_all_text)!!.performClick()
        agreement.findViewById<View>(R.id.action)!!.performClick()
        for (i in 0 until 100) if (!root.mainAttachInfo.isAttached) { Thread.sleep(100); idle() }
        assertTrue(root.mainAttachInfo.router!!.interactor.isAttached())
        assertFalse(loggedOut.interactor.isAttached())
        assertNull(loggedOut.view.parent)
    }

    private fun submit(form: View, text: String) {
        form.findViewById<EditText>(R.id.edit)!!.setText(text)
        form.findViewById<View>(R.id.action)!!.performClick()
    }

    private fun <T : View> waitFor(decor: View, type: Class<T>): T {
        for (i in 0 until 100) {
            idle()
            find(decor, type)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no ${type.simpleName} on screen")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
