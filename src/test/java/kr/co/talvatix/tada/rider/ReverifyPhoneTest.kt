package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import android.view.View
import android.widget.EditText
import java.io.File
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetUserStatusParams
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberView
import kr.co.talvatix.tada.view.CodeFormView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The server's user status says the rider's phone number is not verified: the main screen asks, the rider agrees
 * and verifies a number with the SMS code on the reverify screen; the server has the number verified.
 */
@RunWith(RobolectricTestRunner::class)
class ReverifyPhoneTest {
    @Test
    fun riderReverifiesThePhoneNumberWhenTheServerAsks() {
        SignedInRider.signUp()
        val email = api.getUserStatus(UserGetUserStatusParams()).blockingGet().user!!.email
        // The operators ask for the number again (the stand-in server's account change).
        SignedInRider.postToStub("unverify-phone/$email")

        val (activity, _) = SignedInRider.start()
        val decor = activity.window.decorView
        // The main screen asks whether to verify the number now; the rider answers OK.
        val alert = SignedInRider.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.takeIf { activity.getString(R.string.main_phone_number_not_verified) in SignedInRider.texts(it) } }
        SignedInRider.waitFor { SignedInRider.findText(alert, activity.getString(R.string.common_ok))?.takeIf { it.hasOnClickListeners() } }
            .performClick()

        val screen = SignedInRider.waitForShown(ReverifyPhoneNumberView::class.java)
        // A number of the device's region, as the form reads it.
        val number = "201" + (1_000_000..9_999_999).random()
        val form = SignedInRider.waitFor { SignedInRider.find(screen, PhoneNumberFormView::class.java) }
        form.findViewById<EditText>(R.id.edit)!!.setText(number)
        form.findViewById<View>(R.id.action)!!.performClick()
        val codeForm = SignedInRider.find(SignedInRider.waitFor { SignedInRider.find(screen, PhoneNumberCodeFormView::class.java) },
            CodeFormView::class.java)!!
        val code = SignedInRider.waitFor { File(System.getProperty("rider.api.smsOutbox")).readLines()
            .lastOrNull { it.substringBefore(' ').endsWith(number) } }.substringAfter(' ')
        codeForm.editTexts.forEachIndexed { i, edit -> edit.setText(code[i].toString()) }

        SignedInRider.waitFor { screen.takeIf { it.parent == null } }
        val status = api.getUserStatus(UserGetUserStatusParams()).blockingGet()
        assertTrue(status.userStatus!!.isPhoneNumberVerified)
        assertTrue(status.user!!.phoneNumber.filter { it.isDigit() }.endsWith(number))
    }
}
