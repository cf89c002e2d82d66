/*
 * Ends a pop on the main thread once its exit animation completes, fails or is disposed. It clears
 * the screen's transition marks, emits DID_POP, drops the screen from the existing stack, walks it
 * to REMOVED and recomputes the remaining lifecycles.
 */
package app.screen.transition

import app.ads.MainThread
import io.reactivex.rxjava3.functions.Action

class PopCompletionAction(
    val screenStack: ScreenStackManager,
    val screen: Screen
) : Action {
    override fun run() {
        MainThread.checkMainThread()

        screenStack.transitioningScreens.remove(screen)
        screenStack.poppingScreens.remove(screen)
        screen.emitState(Screen.ScreenState.DID_POP)
        screenStack.existingScreenStack.remove(screen)
        screenStack.moveScreenTo(screen, Visibility.REMOVED)
        screenStack.updateLifecycle()
    }
}
