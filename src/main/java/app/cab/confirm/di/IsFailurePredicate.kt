package app.cab.confirm.di

import app.ui.state.ViewState
import io.reactivex.rxjava3.functions.Function

/**
 * True only for Failure; Idle and InProgress both give false.
 */
object IsFailurePredicate : Function<ViewState, Boolean> {
    override fun apply(t: ViewState): Boolean {
        return t is ViewState.Failure
    }
}
