/*
 * Maps any last ScreenLifecycle value to the fixed one given at construction, which marks where an
 * AutoDispose scope ends.
 */
package app.lifecycle

import app.screen.transition.ScreenLifecycle
import autodispose2.lifecycle.CorrespondingEventsFunction

class ScopeEventMapper<E> constructor(
    private val scope: ScreenLifecycle
) : CorrespondingEventsFunction<ScreenLifecycle> {

    override fun apply(lastEvent: ScreenLifecycle): ScreenLifecycle {
        return scope
    }
}
