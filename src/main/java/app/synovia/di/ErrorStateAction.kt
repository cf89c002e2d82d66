/*
 * Configures an error alert the user can't cancel, with a message taken from the error; dismissing
 * it runs RetryAction, which notifies the interactor's listener.
 */
package app.synovia.di

import app.util.getErrorMessage
import app.util.okButtonDefault
import app.alert.AlertDialogBuilder
import kr.co.talvatix.tada.api.TadaHttpException
import rider.synovia.confirm.SynoviaConfirmPresenter

/**
 * Fills in a non-cancelable error alert; dismissing it notifies the owner.
 */
internal class ErrorStateAction(
    val owner: SynoviaInteractor,
    private val error: Throwable,
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(b: AlertDialogBuilder) {
        b.setCancelable(false)
        // Precondition: the error must be a TadaHttpException, or this cast throws.
        b.message = getErrorMessage(error as TadaHttpException, b.context)
        b.okButtonDefault()
        b.onDismiss = RetryAction(this)
    }
}
