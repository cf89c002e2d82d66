/*
 * Runs when a pop's exit animation completes: drops the screen's stored disposable, then completes
 * the Completable returned to the caller.
 */
package app.screen.transition

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.subjects.CompletableSubject

class PopCleanupAction(
    val screenStack: ScreenStackManager,
    val screen: Screen,
    val resultSubject: CompletableSubject
) : Action {
    override fun run() {
        screenStack.transitionDisposables.remove(screen)
        resultSubject.onComplete()
    }
}
