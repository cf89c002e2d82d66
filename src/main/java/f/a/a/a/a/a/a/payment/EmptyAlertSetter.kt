/*
 * Fills an alert dialog with an empty-list message and an OK button, choosing the payment method
 * or payment profile text from the constructor flag.
 */
package f.a.a.a.a.a.a.payment

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.R

class EmptyAlertSetter(private val isMethodSelector: Boolean) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alert: AlertDialogBuilder) {
        // True selects the method-selector message and false selects the profile-selector message.
        alert.messageResId = if (isMethodSelector) {
            R.string.payment_method_selector_empty_alert_msg
        } else {
            R.string.payment_profile_selector_empty_alert_msg
        }
        alert.okButton()
    }
}
