package kr.co.talvatix.tada.rider

import android.widget.TextView
import app.payment.method.list.presenter.PaymentMethodItemView
import kr.co.talvatix.tada.R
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
        SignedInRider.addTestCard()
        // The stand-in's test hook: a 15,300 won fare of the signed-in rider that the card company declined.
        SignedInRider.postToStub("FailedPayment", """{"amount":15300}""")
        SignedInRider.start()

        val unpaid = SignedInRider.waitForShown(UnpaidView::class.java)
        SignedInRider.waitFor { unpaid.findViewById<TextView>(R.id.unpaid_amount)!!.text.takeIf { "15,300" in it } }
        SignedInRider.waitForShown(PaymentMethodItemView::class.java, unpaid).performClick()
        SignedInRider.frames(SignedInRider.controller.get(), 4)
        unpaid.findViewById<TextView>(R.id.btn_retry)!!.performClick()

        val left = SignedInRider.waitFor { SignedInRider.api.listFailedPayments(UserListFailedPaymentsParams()).blockingGet().failedPayments.takeIf { it.isEmpty() } }
        assertEquals(0, left.size)
    }
}
