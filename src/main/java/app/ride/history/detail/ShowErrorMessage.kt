/*
 * Shows the server's error message in a dialog whose OK button closes the detail screen.
 */
package app.ride.history.detail

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.api.TadaHttpException

class ShowErrorMessage(val presenter: PresenterHolder, val error: Throwable) : (AlertDialogBuilder) -> Unit {
    override fun invoke(dialog: AlertDialogBuilder) {
        // The error must be a TadaHttpException whose errorDto and message are both non-null.
        // Otherwise the cast or the !! throws.
        dialog.message = (error as TadaHttpException).errorDto?.message!!


        dialog.okButton(CloseRideHistoryDetailAction(this))
    }
}
