/*
 * Passes only LifecycleEvent.START and rejects every other event; the shared INSTANCE lets callers
 * reuse one stateless predicate.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Predicate
import app.lifecycle.LifecycleEvent

internal class IsStartPredicate<T> : Predicate<LifecycleEvent> {
    override fun test(t: LifecycleEvent): Boolean {
        return t == LifecycleEvent.START
    }

    companion object {
        internal val INSTANCE = IsStartPredicate<Any>()
    }
}
