/*
 * Fills an alert dialog builder with the pickup error message and an OK button.
 */
package app.cab.confirmorigin.di

import app.alert.AlertDialogBuilder
import kr.co.talvatix.tada.R

object PickupErrorDialog : (AlertDialogBuilder) -> Unit {

    override fun invoke(builder: AlertDialogBuilder) {
        builder.messageResId = R.string.confirm_origin_pickup_error_message
        builder.setOkButton(R.string.common_ok)
    }
}
