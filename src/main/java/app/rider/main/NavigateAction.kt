/*
 * Calls handleStart on the interactor for every lifecycle event it receives, whichever event it
 * is.
 */
package app.rider.main

import app.lifecycle.LifecycleEvent

internal class NavigateAction(
    private val interactor: MainInteractor
) : (LifecycleEvent) -> Unit {
    override fun invoke(event: LifecycleEvent) {
        interactor.handleStart()
    }
}
