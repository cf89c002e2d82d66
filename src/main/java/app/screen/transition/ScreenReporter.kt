package app.screen.transition

import app.rib.actionable.ActionableEvent
import app.util.normalized

/**
 * Reports a router's screen events to a screen tracker: a shown screen goes to the listener that
 * [listener] gives at that moment (none: the report is dropped).
 */
class ScreenReporter(private val listener: () -> ScreenInfoListener?) {

    /** [event] is a normalized ActionableEvent; only SHOWN reaches the tracker. */
    fun report(event: String, screen: ScreenInfo) {
        if (event == ActionableEvent.SHOWN.normalized()) listener()?.accept(screen)
    }
}
