/*
 * Fills an alert dialog for a failed ride request: it cannot be cancelled, it shows the HTTP
 * error's message, and its OK button runs RestoreAction with the same owner, token and request.
 */
package app.synovia.di

import app.alert.AlertDialogBuilder
import app.util.getErrorMessage
import app.util.okButton
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.rider.root.main.RideRequest

internal class ErrorAction(
    private val owner: SynoviaInteractor,
    private val token: String?,
    private val request: RideRequest,
    private val error: Throwable
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.cancelable = false
        builder.message = getErrorMessage(error as TadaHttpException, builder.context)
        builder.okButton(RestoreAction(owner, token, request))
    }
}
