/*
 * Builds the dialog that asks the user to confirm sending a ride receipt to an e-mail address. It
 * fills the address into a localized template, then wires Yes to send the receipt and Cancel to
 * nothing. The confirm action gets this object so it can reach the presenter.
 */
package app.ride.history.detail

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.alert.AlertDialogBuilder
import app.util.appendSpan
import app.util.cancelButton
import app.util.yesButton
import kr.co.talvatix.tada.R
import java.util.regex.Pattern

class EmailConfirmMessage(val presenter: RideHistoryDetailPresenter,
                          val email: String) : (AlertDialogBuilder) -> Unit {
    override fun invoke(dialog: AlertDialogBuilder) {

        val span = SpannableStringBuilder()

        with(presenter.activity) {

            val template = getString(R.string.receipt_send_to_email_confirm_message)

            // The e-mail address replaces the first %s of the template, in the highlight colour
            val pattern = Pattern.compile("%s")

            val matcher = pattern.matcher(template)

            if (matcher.find()) {
                val prefix = template.substring(0, matcher.start())
                span.append(prefix)

                val emailSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.tada_blue))
                span.appendSpan(email, emailSpan)

                val suffix = template.substring(matcher.end(), template.length)
                span.append(suffix)

            } else {
                span.append(template)
            }

        }

        // Converting to a plain String keeps only the text of the builder.
        dialog.message = span.toString()

        dialog.yesButton(SendRideReceiptAction(this))
        dialog.cancelButton(NoOpReceiptAction)
    }
}
