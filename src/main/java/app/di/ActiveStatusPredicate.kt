/*
 * Passes only ActiveState values equal to ACTIVE; every other state is rejected.
 */
package app.di

import app.lifecycle.ActiveState
import io.reactivex.rxjava3.functions.Predicate

object ActiveStatusPredicate : Predicate<ActiveState> {
    override fun test(t: ActiveState): Boolean =
            t == ActiveState.ACTIVE
}
