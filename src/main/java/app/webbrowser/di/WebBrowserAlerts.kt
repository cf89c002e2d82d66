package app.webbrowser.di

import app.alert.AlertDialog
import app.alert.AlertDialogBuilder
import app.util.getErrorMessage
import app.util.cancelButton
import app.util.okButton
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.server.UserGetWebRedirectUrlResult

/** The page could not be resolved for a network failure; the screen closes with the dialog. */
class NetworkErrorAlert(private val interactor: WebBrowserPresenter) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.titleResId = R.string.error_network_failed_title
        builder.messageResId = R.string.error_network_failed_message
        builder.okButton()
        builder.onDismiss = { interactor.setLoading(false) }
    }
}

/** The server refused the page; its error is shown and the screen closes with the dialog. */
class HttpErrorAlert(private val interactor: WebBrowserPresenter, private val error: TadaHttpException) :
    (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.title = error.errorDto?.title?.value
        builder.message = getErrorMessage(error, builder.context)
        builder.okButton()
        builder.onDismiss = { interactor.setLoading(false) }
    }
}

/** Asks before leaving with the page's own close text. */
class CloseAlertAction(private val closeAlert: UserGetWebRedirectUrlResult.CloseAlert) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.message = closeAlert.content
        builder.configureButtons {
            addTextButton(closeAlert.cancelButton, AlertDialog.Style.CANCEL, AlertDialog.AlertAction.NEGATIVE, null)
            addTextButton(closeAlert.confirmButton, AlertDialog.Style.OK, AlertDialog.AlertAction.POSITIVE, null)
        }
    }
}

/** A trip page asks before it is left. */
object TripCloseWarningAlert : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.messageResId = R.string.web_browser_trip_close_message
        builder.okButton()
        builder.cancelButton()
    }
}
