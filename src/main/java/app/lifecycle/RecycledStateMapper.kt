/*
 * Ends any ViewHolderState scope at RECYCLED, whatever state it began in.
 */
package app.lifecycle

import autodispose2.lifecycle.CorrespondingEventsFunction

object RecycledStateMapper : CorrespondingEventsFunction<ViewHolderState> {

    override fun apply(lastEvent: ViewHolderState) = ViewHolderState.RECYCLED
}
