/*
 * Sets up an alert that shows the given message, cannot be cancelled away, and has one OK button
 * that does nothing.
 */
package app.coupon.management

import app.alert.AlertDialogBuilder
import app.util.okButton

class AlertMessageConfigurer(private val message: String) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        with(builder) {
            this.message = this@AlertMessageConfigurer.message
            cancelable = false
            okButton(NoOpAction)
        }
    }
}
