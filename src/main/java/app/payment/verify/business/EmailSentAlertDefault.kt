/*
 * Sets up the email-sent dialog for a new sign-up resend, with the email-sent title and an OK
 * button whose action is NoOpAction.
 */
package app.payment.verify.business

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.R

object EmailSentAlertDefault : (AlertDialogBuilder) -> Unit {

    override fun invoke(b: AlertDialogBuilder) {
        b.title = b.context.getString(R.string.business_payment_profile_email_sent_alert_title)
        b.okButton(NoOpAction)
    }
}
