/*
 * Shows a server error with an OK button; closing the alert cancels the request.
 */
package app.rider.cab.flow

import kr.co.talvatix.tada.api.TadaHttpException
import app.alert.AlertDialogBuilder
import app.util.getErrorMessage
import app.util.okButtonDefault

class ShowRetryState(
    val state: RideRequestPresenter,
    val error: Throwable
) : (AlertDialogBuilder) -> Unit {

    override fun invoke(b: AlertDialogBuilder) {
        // The cast throws for any error that is not a TadaHttpException.
        val error = error as TadaHttpException
        b.loading = false
        b.message = getErrorMessage(error, b.context)
        b.okButtonDefault()
        b.onDismiss = ExitAction(this)
    }
}
