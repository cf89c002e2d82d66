/*
 * Drops the screen's entry from the stack's transitionDisposables and then completes the subject,
 * so code reacting to completion no longer finds it there.
 */
package app.screen.transition

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.subjects.CompletableSubject

class RemoveAndCompleteAction(
    private val stack: ScreenStackManager,
    private val screen: Screen,
    private val subject: CompletableSubject
) : Action {
    override fun run() {
        stack.transitionDisposables.remove(screen)
        subject.onComplete()
    }
}
