/*
 * Maps a view state to true only when it is InProgress, and to false for every other state.
 */
package app.ride.request.factory.catalogue

import app.ui.state.ViewState
import io.reactivex.rxjava3.functions.Function

object IsInProgressFunction : Function<ViewState, Boolean> {
    override fun apply(t: ViewState): Boolean {
        return t is ViewState.InProgress
    }
}
