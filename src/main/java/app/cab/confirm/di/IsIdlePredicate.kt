/*
 * Yields true only for ViewState.Idle and false for any other state.
 */
package app.cab.confirm.di

import app.ui.state.ViewState
import io.reactivex.rxjava3.functions.Function

object IsIdlePredicate : Function<ViewState, Boolean> {
    override fun apply(t: ViewState): Boolean {
        return t is ViewState.Idle
    }
}
