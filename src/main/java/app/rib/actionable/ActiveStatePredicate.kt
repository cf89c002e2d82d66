/*
 * A filter predicate that passes only ActiveState.ACTIVE; input that is not an ActiveState throws
 * ClassCastException.
 */
package app.rib.actionable

import app.lifecycle.ActiveState
import io.reactivex.rxjava3.functions.Predicate

object ActiveStatePredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        it as ActiveState
        return it == ActiveState.ACTIVE
    }

}
