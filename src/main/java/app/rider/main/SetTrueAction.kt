/*
 * Pushes true into shouldRegisterSafety each time the action runs.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Action

internal class SetTrueAction(
    private val interactor: MainInteractor
) : Action {
    override fun run() {
        interactor.shouldRegisterSafety.accept(true)
    }
}
