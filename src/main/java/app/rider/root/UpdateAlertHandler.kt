/*
 * Shows an update dialog for a client version status that is neither null nor STABLE. The dialog
 * has a store-redirect button and a plain OK button, and the UPGRADE_NEEDED case makes it
 * stricter.
 */
package app.rider.root

import android.app.Dialog
import app.ride.state.ClientVersionStatus
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusResult
import unnamed.StoreRedirectLambda

class UpdateAlertHandler(
    @JvmField val presenter: RootInteractor
) : (ClientVersionStatus) -> Unit {
    override fun invoke(clientVersion: ClientVersionStatus) {
        val status = clientVersion.status
        // Any other non-null status goes on to build the dialog.
        if (status == null || status == UserGetClientVersionStatusResult.Status.STABLE) return
        (presenter.featureController.buildDialog {
            titleResId = R.string.update_alert_title
            // A null server message is shown as an empty message.
            message = clientVersion.message ?: ""
            // The OK button and the dismiss handler both call StoreRedirectLambda, here with 0 and
            // the receiver in scope, and on dismiss with 1 and this handler.
            setOkButton(R.string.update_alert_button, onClick = { StoreRedirectLambda(0, this).invoke() })
            setCancelButton(R.string.common_ok, null)
            // Only for UPGRADE_NEEDED is the dialog made non-cancelable, given a dismiss redirect,
            // and reported through forceUpdateShownSubject, which is signalled inside the builder
            // block.
            if (clientVersion.status == UserGetClientVersionStatusResult.Status.UPGRADE_NEEDED) {
                cancelable = false
                onDismiss = { StoreRedirectLambda(1, this@UpdateAlertHandler).invoke() }
                presenter.forceUpdateShownSubject.onSuccess(Unit)
            }
        } as Dialog).show()
    }
}
