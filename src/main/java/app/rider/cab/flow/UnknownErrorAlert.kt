/*
 * Shared alert setup for an unknown error: a fixed message resource and the default OK button.
 */
package app.rider.cab.flow

import app.alert.AlertDialogBuilder
import app.util.okButtonDefault
import kr.co.talvatix.tada.R

object UnknownErrorAlert : (AlertDialogBuilder) -> Unit {

    override fun invoke(b: AlertDialogBuilder) {
        b.messageResId = R.string.error_unknown_message
        b.okButtonDefault()
    }
}
