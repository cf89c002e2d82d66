/*
 * Builds the multi-line summary of the failed payment from the shared payment context, re-run each
 * time the show-profile flag emits.
 */
package f.a.a.a.a.a.a.payment

import app.util.formatTimeMillis
import app.util.getCardSummaryText
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.R
import org.threeten.bp.format.DateTimeFormatter

class PaymentSummaryMapper(private val state: QuataTixContext) : Function<Boolean, String> {
    override fun apply(shouldShowProfile: Boolean): String {
        val context = state.context
        // Throws NullPointerException if the payment context holds no failed payment.
        val pot = state.initParams.failedPayment!!
        // Null entries are dropped before joining with newlines. For example, with the flag false
        // and no payment method, the result is the formatted creation date, then the description.
        return listOfNotNull(
            if (!shouldShowProfile) {
                null
            } else {
                pot.paymentProfile?.name?.let {
                    context.getString(R.string.payment_profile_business_format, it)
                }
            },
            pot.paymentMethod?.getCardSummaryText(context),
            DateTimeFormatter.ofPattern(context.getString(R.string.unpaid_date_format))
                .formatTimeMillis(pot.createdAt),
            pot.description
        ).joinToString("\n")
    }
}
