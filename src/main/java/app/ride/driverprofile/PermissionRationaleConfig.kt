/*
 * Configures the dialog shown when the call permission result does not allow dialing. Cancel just
 * closes the dialog, and OK opens the app's settings.
 */
package app.ride.driverprofile

import app.alert.AlertDialogBuilder
import app.util.cancelButton
import app.util.okButton
import kr.co.talvatix.tada.R

internal class PermissionRationaleConfig : Function1<AlertDialogBuilder, Unit> {

    override fun invoke(dialogBuilder: AlertDialogBuilder): Unit {
        dialogBuilder.messageResId = R.string.permission_call_message
        dialogBuilder.cancelButton()
        dialogBuilder.okButton(OpenSettingsAction(dialogBuilder))
    }
}
