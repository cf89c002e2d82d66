/*
 * Alert setup for denied location permission that cannot be cancelled and shows the denied message
 * with a default cancel button and an OK button.
 */
package app.rider.main

import app.alert.AlertDialogBuilder
import app.util.cancelButtonDefault
import app.util.okButton
import kr.co.talvatix.tada.R

object LocationDeniedAlert : (AlertDialogBuilder) -> Unit {
    override fun invoke(alert: AlertDialogBuilder) {
        alert.isCancelable = false
        alert.messageResId = R.string.permission_location_denied_message
        alert.cancelButtonDefault()
        // LocationDeniedOkAction is given this same builder.
        alert.okButton(LocationDeniedOkAction(alert))
    }
}
