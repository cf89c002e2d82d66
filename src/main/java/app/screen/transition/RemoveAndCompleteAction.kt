package app.screen.transition

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.subjects.b

class RemoveAndCompleteAction(
    private val stack: ScreenStackManager,
    private val screen: Screen,
    private val subject: b
) : Action {
    override fun run() {
        // The disposable entry is dropped before subject receives onComplete.
        stack.transitionDisposables.remove(screen)
        subject.onComplete()
    }
}
