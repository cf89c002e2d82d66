/*
 * Supplies the title, the message and a do-nothing OK button for the alert shown when an email
 * lookup finds no business companies.
 */
package app.payment.profile.email

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.R

object BindTitlesFunction : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.title = builder.context.getString(R.string.business_payment_profile_email_input_alert_title)
        builder.message = builder.context.getString(R.string.business_payment_profile_email_input_alert_message)
        builder.okButton(NoOpFunction)
    }
}
