/*
 * Shows payment options from the interactor's current state when invoked, taking no input.
 */
package app.cab.confirm.di

class ShowPaymentsAction(
    val owner: ReviewInteractor
) : () -> Unit {
    override fun invoke() {
        ReviewInteractor.showPaymentOptionsFromState(owner)
    }
}
