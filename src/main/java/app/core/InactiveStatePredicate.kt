/*
 * Passes only ActiveState.INACTIVE; a null or non-ActiveState argument fails the cast and throws.
 */
package app.core

import app.lifecycle.ActiveState
import io.reactivex.rxjava3.functions.Predicate

object InactiveStatePredicate : Predicate<Any?> {
    override fun test(state: Any?): Boolean {
        return state as ActiveState == ActiveState.INACTIVE
    }
}
