/*
 * Passes only values equal to AlertDialog.AlertAction.POSITIVE; every other value fails. One
 * shared INSTANCE serves all callers.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Predicate
import app.alert.AlertDialog

internal class IsPositivePredicate<T> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t == AlertDialog.AlertAction.POSITIVE
    }

    companion object {
        val INSTANCE = IsPositivePredicate<Any>()
    }
}
