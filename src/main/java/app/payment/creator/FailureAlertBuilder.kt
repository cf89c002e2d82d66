/*
 * Configures an alert with the creation-failure message and the default OK button, and adds no
 * callback of its own.
 */
package app.payment.creator

import app.alert.AlertDialogBuilder
import app.util.okButtonDefault
import kr.co.talvatix.tada.R

object FailureAlertBuilder : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.messageResId = R.string.payment_method_creator_alert_message_failure
        builder.okButtonDefault()
    }
}
