package app.screen.transition

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.subjects.b
import kr.co.talvatix.libs.android.screenstack.ScreenInterruptedException

class ScreenInterruptAction(private val subject: b) : Action {
    override fun run() {
        // Passes ScreenInterruptedException to a only when A() returns false.
        if (!subject.A()) {
            subject.a(ScreenInterruptedException())
        }
    }
}
