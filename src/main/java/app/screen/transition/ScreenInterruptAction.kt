package app.screen.transition

import io.reactivex.rxjava3.functions.Action
import kr.co.talvatix.libs.android.screenstack.ScreenInterruptedException

import io.reactivex.rxjava3.subjects.CompletableSubject

class ScreenInterruptAction(private val subject: CompletableSubject) : Action {
    override fun run() {
        // Passes ScreenInterruptedException to onError only when the subject has not completed.
        if (!subject.hasComplete()) {
            subject.onError(ScreenInterruptedException())
        }
    }
}
