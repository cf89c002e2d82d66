/*
 * Adapts any LifecycleSource and CorrespondingEventsFunction into an AutoDispose
 * LifecycleScopeProvider. lifecycle and peekLifecycle forward to the source's stream and current
 * value.
 */
package app.lifecycle

import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleScopeProvider
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import autodispose2.lifecycle.LifecycleScopes

class LifecycleScopeProviderImpl<T>(private val source: LifecycleSource<T>, private val eventsFunction: CorrespondingEventsFunction<T>) :
    LifecycleScopeProvider<T> {

    override fun correspondingEvents(): CorrespondingEventsFunction<T> {
        return eventsFunction
    }

    override fun requestScope(): CompletableSource {
        // LifecycleScopes reads the current value and asks the events function for the end value.
        // It completes when the stream emits that value, and it fails with a not-started error if
        // the current value is null.
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun peekLifecycle(): T? {
        return source.currentValue()
    }

    override fun lifecycle(): Observable<T> {
        return source.valueStream()
    }
}
