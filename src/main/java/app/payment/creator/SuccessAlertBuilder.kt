/*
 * Configures the creation-success alert. Its OK button runs PaymentMethodSubmitAction, which reads
 * owner and dto back from this builder to notify the listener.
 */
package app.payment.creator

import app.alert.AlertDialogBuilder
import app.util.setOkButton
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.R

class SuccessAlertBuilder(
    val owner: PaymentMethodCreatorInteractor,
    val dto: PaymentMethodDTO
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.messageResId = R.string.payment_method_creator_alert_message_success
        builder.setOkButton(PaymentMethodSubmitAction(this))
    }
}
