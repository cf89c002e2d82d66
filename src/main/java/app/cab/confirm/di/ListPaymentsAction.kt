/*
 * Fetches payment methods and discards the result, then defers a current-state check on the
 * interactor. The chain is observed on the main thread, cut off once the interactor is inactive,
 * and its errors go to errorHandler.
 */
package app.cab.confirm.di

import app.util.andThenDefer
import app.util.observeOnMainCompletableUi
import app.rx.actions.subscribeHandlingErrors
import app.util.untilInactiveCompletable

class ListPaymentsAction(
    val owner: ReviewInteractor
) : () -> Unit {
    override fun invoke() {
        owner.apiController.listPayments()
            .ignoreElement()
            .andThenDefer(ControllerGetter(this))
            .observeOnMainCompletableUi()
            .untilInactiveCompletable(owner)
            .subscribeHandlingErrors(owner.errorHandler)
    }
}
