/*
 * Maps a view state to true only when it is a Failure state.
 */
package app.ride.request.factory.catalogue

import app.ui.state.ViewState
import io.reactivex.rxjava3.functions.Function

object IsFailureFunction : Function<ViewState, Boolean> {
    override fun apply(t: ViewState): Boolean = t is ViewState.Failure
}
