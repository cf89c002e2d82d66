package app.rider.root

import android.app.Dialog
import app.ride.state.ClientVersionStatus
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusResult
import unnamed.StoreRedirectLambda
import lambdas.UpgradeRequiredDismissLambda

/**
 * Shows an update dialog unless the status is missing or STABLE.
 */
class UpdateAlertHandler(
    private val presenter: RootInteractor
) : (ClientVersionStatus) -> Unit {
    override fun invoke(clientVersion: ClientVersionStatus) {
        val status = clientVersion.status
        if (status == null || status == UserGetClientVersionStatusResult.Status2.STABLE) return
        (presenter.alertManager.buildDialog {
            titleResId = R.string.update_alert_title
            // A null message becomes an empty string, so the dialog never receives null.
            message = clientVersion.message ?: ""
            configureButtons(R.string.update_alert_button, onClick = StoreRedirectLambda(this))
            setCancelButton(R.string.common_ok, null)
            // UPGRADE_NEEDED makes the dialog non-cancelable and fires forceUpdateSubject while
            // the dialog is being built, before it is shown.
            if (clientVersion.status == UserGetClientVersionStatusResult.Status2.UPGRADE_NEEDED) {
                isCancelable = false
                onDismiss = UpgradeRequiredDismissLambda(presenter, clientVersion)
                presenter.forceUpdateSubject.onSuccess(Unit)
            }
        } as Dialog).show()
    }
}
