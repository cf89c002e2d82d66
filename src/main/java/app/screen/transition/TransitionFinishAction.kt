/*
 * Must run on the main thread; ends a screen's transition by removing it from
 * transitioningScreens, emitting DID_PUSH, then refreshing stack lifecycle.
 */
package app.screen.transition

import app.ads.MainThread
import io.reactivex.rxjava3.functions.Action

class TransitionFinishAction(
    private val stack: ScreenStackManager,
    private val screen: Screen
) : Action {
    override fun run() {
        MainThread.checkMainThread()
        stack.transitioningScreens.remove(screen)
        screen.emitState(Screen.ScreenState.DID_PUSH)
        stack.updateLifecycle()
    }
}
