/*
 * Shows API failures to the user as alert dialogs. A network IO failure gets a fixed error dialog.
 * An HTTP error gets a dialog whose title and message come from the server's error payload. Any
 * other throwable shows nothing.
 */
package app.rider.api

import android.content.Context
import app.ads.MainThread
import app.alert.AlertDialogFactory
import app.util.getErrorMessage
import app.util.okButton
import kr.co.talvatix.libs.android.retrofit.RetrofitIOException
import kr.co.talvatix.tada.api.TadaHttpException

internal class ErrorDialogHandler(private val context: Context, private val dialogProvider: AlertDialogFactory) :
    ThrowableCallback {

    override fun invoke(e: Throwable) {
        // The check runs before any dialog is built, so the handler has to be called from the main
        // thread.
        MainThread.checkMainThread()

        when (e) {
            is RetrofitIOException -> {
                dialogProvider.buildDialog(ErrorMessageConfigurer).show()
            }
            is TadaHttpException -> {

                // Suspended-account and ride-in-progress errors are dropped here without showing
                // any dialog.
                if (e.errorDto?.code == app.ride.model.ApiErrorCode.SUSPENDED || e.errorDto?.code == app.ride.model.ApiErrorCode.RIDE_ON_GOING) {
                    return
                }

                dialogProvider.buildDialog {
                    // The title is left null when the exception has no error payload.
                    title = e.errorDto?.title?.value.takeIf { e.errorDto != null }
                    message = getErrorMessage(e, context)
                    okButton()
                }.show()
            }
        }
    }
}
