/*
 * Yields true only when the view state is ViewState.Idle, and false for every other state.
 */
package app.cab.confirm.di

import app.ui.state.ViewState
import io.reactivex.rxjava3.functions.Function

object IsLoadedPredicate : Function<ViewState, Boolean> {
    override fun apply(t: ViewState): Boolean {
        return t is ViewState.Idle
    }
}
