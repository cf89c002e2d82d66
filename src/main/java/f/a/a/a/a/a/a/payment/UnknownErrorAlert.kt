/*
 * Configures the unknown-error dialog: a title, a message, an update button that opens the store
 * listing, and a plain OK button.
 */
package f.a.a.a.a.a.a.payment

import app.alert.AlertDialogBuilder
import kr.co.talvatix.tada.R

object UnknownErrorAlert : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alert: AlertDialogBuilder) {
        alert.titleResId = R.string.payment_method_unknown_error_title
        alert.messageResId = R.string.payment_method_unknown_error_message
        // OpenStoreAction gets this same builder, so the store opens from the dialog's own
        // context.
        alert.setOkButton(
            R.string.payment_method_unknown_error_btn_update,
            onClick=OpenStoreAction(alert)
        )
        alert.setCancelButton(R.string.common_ok, onClick = null)
    }
}
