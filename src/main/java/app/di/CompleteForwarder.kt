/*
 * A callback that completes the wrapped emitter; OrientationObservable passes it as the completion
 * handler for its source.
 */
package app.di

import io.reactivex.rxjava3.core.ObservableEmitter

class CompleteForwarder(private val emitter: ObservableEmitter<Pair<Double, Double>>) :
    () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
