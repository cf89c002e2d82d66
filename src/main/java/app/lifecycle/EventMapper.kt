/*
 * Maps any last event to the single LifecycleEvent given at construction, which marks where an
 * AutoDispose scope ends.
 */
package app.lifecycle

import autodispose2.lifecycle.CorrespondingEventsFunction

class EventMapper<E> constructor(
    private val event: LifecycleEvent
) : CorrespondingEventsFunction<LifecycleEvent> {

    override fun apply(lastEvent: LifecycleEvent): LifecycleEvent {
        return event
    }
}
