/*
 * OK-button callback that reports the created payment method DTO to the interactor's listener.
 */
package app.payment.creator

class PaymentMethodSubmitAction(
    private val parent: SuccessAlertBuilder
) : () -> Unit {
    override fun invoke() {
        parent.owner.listener.onPaymentMethodCreated(parent.dto)
    }
}
