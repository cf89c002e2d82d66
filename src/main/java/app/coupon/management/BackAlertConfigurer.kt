/*
 * Sets up the alert shown before leaving with a changed selection, using a fixed string resource
 * plus OK and cancel buttons, which the presenter filters for the positive answer.
 */
package app.coupon.management

import app.alert.AlertDialogBuilder
import app.util.cancelButton
import app.util.okButton
import kr.co.talvatix.tada.R

object BackAlertConfigurer : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        with(builder) {
            messageResId = R.string.coupon_management_back_alert_message
            okButton()
            cancelButton()
        }
    }
}
