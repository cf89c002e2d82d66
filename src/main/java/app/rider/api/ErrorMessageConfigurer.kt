/*
 * Sets an AlertDialogBuilder's title and message to the network-failure strings, and passes
 * CabInteractor, which does nothing, to okButton.
 */
package app.rider.api

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.R

internal object ErrorMessageConfigurer : (AlertDialogBuilder) -> Unit {
    override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
        with (alertDialogBuilder) {
            titleResId = R.string.error_network_failed_title
            messageResId = R.string.error_network_failed_message
            okButton(CabInteractor)
        }
    }

}
