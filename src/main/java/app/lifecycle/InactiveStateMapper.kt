/*
 * Ends every ActiveState scope at INACTIVE, whatever the last state was.
 */
package app.lifecycle

import autodispose2.lifecycle.CorrespondingEventsFunction

object InactiveStateMapper : CorrespondingEventsFunction<ActiveState> {

    override fun apply(lastEvent: ActiveState): ActiveState {
        return ActiveState.INACTIVE
    }
}
