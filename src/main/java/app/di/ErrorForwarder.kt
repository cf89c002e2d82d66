/*
 * A callback that hands any throwable to the wrapped emitter's onError, so that stream ends with
 * the same error.
 */
package app.di

import io.reactivex.rxjava3.core.ObservableEmitter

class ErrorForwarder(private val emitter: ObservableEmitter<Pair<Double, Double>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        emitter.onError(throwable)
    }
}
