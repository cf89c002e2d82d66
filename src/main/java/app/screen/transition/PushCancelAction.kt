/*
 * Runs when a transition is disposed before it finishes: fails the caller's Completable with
 * ScreenInterruptedException, unless that Completable already completed.
 */
package app.screen.transition

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.subjects.CompletableSubject
import kr.co.talvatix.libs.android.screenstack.ScreenInterruptedException

class PushCancelAction(
    val interruptSignal: CompletableSubject
) : Action {
    override fun run() {
        if (!interruptSignal.hasComplete()) {
            interruptSignal.onError(ScreenInterruptedException())
        }
    }
}
