/*
 * The shared contract: a nullable current value plus an Observable stream of values.
 */
package app.lifecycle

import io.reactivex.rxjava3.core.Observable

interface LifecycleSource<T> {

    fun currentValue(): T?

    fun valueStream(): Observable<T>
}
