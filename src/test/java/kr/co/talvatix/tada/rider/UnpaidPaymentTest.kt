package kr.co.talvatix.tada.rider

import android.widget.TextView
import app.payment.method.list.presenter.PaymentMethodItemView
import java.net.HttpURLConnection
import java.net.URL
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserListFailedPaymentsParams
import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rider whose fare the card company declined starts the app: Main shows the unpaid screen with the amount, and
 * the rider settles it with the card (u/ResolveFailedPayment); the server then has no failed payment left.
 */
@RunWith(RobolectricTestRunner::class)
class UnpaidPaymentTest {
    @Test
    fun riderSettlesDeclinedFare() {
        SignedInRider.signUp()
        val app = RiderApplication.appComponent()
        val api = app.riderRepository().api
        api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams("4111111111111111",
            PaymentMethodDTO.CardExpiry(2030, 12), "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        declineFare(app.riderCrypto().accessTokenPref.get()!!)
        val decor = SignedInRider.start().first.window.decorView

        val unpaid = SignedInRider.waitFor { SignedInRider.find(decor, UnpaidView::class.java)?.takeIf { it.isShown } }
        SignedInRider.waitFor { unpaid.findViewById<TextView>(R.id.unpaid_amount)!!.text.takeIf { "15,300" in it } }
        SignedInRider.waitFor { SignedInRider.find(unpaid, PaymentMethodItemView::class.java)?.takeIf { it.isShown } }.performClick()
        SignedInRider.frames(SignedInRider.controller.get(), 4)
        unpaid.findViewById<TextView>(R.id.btn_retry)!!.performClick()

        val left = SignedInRider.waitFor { api.listFailedPayments(UserListFailedPaymentsParams()).blockingGet().failedPayments.takeIf { it.isEmpty() } }
        assertEquals(0, left.size)
    }

    /** The stand-in's test hook: a 15,300 won fare of the signed-in rider that the card company declined. */
    private fun declineFare(accessToken: String) {
        val call = URL(System.getProperty("rider.api.baseUrl") + "stub/FailedPayment").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Authorization", "Bearer $accessToken")
        call.outputStream.use { it.write("""{"amount":15300}""".toByteArray()) }
        assertEquals(200, call.responseCode)
    }
}
