/*
 * Yields true only when the view state is ViewState.InProgress, and false for every other state.
 */
package app.cab.confirm.di

import app.ui.state.ViewState
import io.reactivex.rxjava3.functions.Function

object IsLoadingPredicate : Function<ViewState, Boolean> {
    override fun apply(t: ViewState): Boolean {
        return t is ViewState.InProgress
    }
}
