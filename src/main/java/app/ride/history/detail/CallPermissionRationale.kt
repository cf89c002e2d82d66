/*
 * Builds the call-permission rationale dialog: a message, a default cancel button, and an OK
 * button that opens this app's system settings page.
 */
package app.ride.history.detail

import app.alert.AlertDialogBuilder
import app.util.cancelButtonDefault
import app.util.okButton
import kr.co.talvatix.tada.R

object CallPermissionRationale : (AlertDialogBuilder) -> Unit {
    override fun invoke(dialog: AlertDialogBuilder) {
        with (dialog) {
            messageResId = R.string.permission_call_message

            cancelButtonDefault()

            // The builder itself is passed on so the settings action can get a Context from it.
            okButton(OpenAppSettingsAction(dialog))
        }
    }
}
