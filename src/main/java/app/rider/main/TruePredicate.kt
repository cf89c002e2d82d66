/*
 * Passes only true values, so a Boolean stream can be filtered down to its true emissions.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Predicate

internal class TruePredicate<T> : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }

    companion object {
        internal val INSTANCE = TruePredicate<Any>()
    }
}
