/*
 * Alert setup that fills the builder with the GPS-disabled title and message and an OK button
 * whose action does nothing.
 */
package app.rider.main

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.R

object GpsDisabledAlert : (AlertDialogBuilder) -> Unit {
    override fun invoke(alert: AlertDialogBuilder) {
        alert.titleResId = R.string.permission_gps_disabled_title
        alert.messageResId = R.string.permission_gps_disabled_message
        alert.okButton(NoOpAction)
    }
}
