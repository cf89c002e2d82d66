/*
 * Builds the confirmation dialog shown after a ride receipt is e-mailed, with a single OK button
 * that does nothing.
 */
package app.ride.history.detail

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.R

object ReceiptSentMessage : (AlertDialogBuilder) -> Unit {
    override fun invoke(dialog: AlertDialogBuilder) {
        with (dialog) {
            messageResId = R.string.receipt_send_to_email_success_message
            okButton(EmptyCallback)
        }

    }
}
