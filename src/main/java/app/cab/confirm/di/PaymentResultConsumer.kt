/*
 * Ignores each emitted value and shows payment options from the interactor's current state.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Consumer

class PaymentResultConsumer<T>(
    val owner: ReviewInteractor
) : Consumer<T> {
    override fun accept(option: T) {
        ReviewInteractor.showPaymentOptionsFromState(owner)
    }
}
