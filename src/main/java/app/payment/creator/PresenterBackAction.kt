/*
 * Back action that reports the flow as skipped to the interactor's listener.
 */
package app.payment.creator

class PresenterBackAction(
    private val owner: PaymentMethodCreatorInteractor
) : () -> Unit {
    override fun invoke() {
        owner.listener.onSkipped()
    }
}
