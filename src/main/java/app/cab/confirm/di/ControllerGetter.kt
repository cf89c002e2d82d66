/*
 * Deferred supplier that reruns the interactor's current-state check for the payments action's
 * owner.
 */
package app.cab.confirm.di

class ControllerGetter(val owner: ListPaymentsAction) : () -> Any {
    override fun invoke() = ReviewInteractor.checkCurrentState(owner.owner)
}
