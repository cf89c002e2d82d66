/*
 * Turns a boolean into a one-item stream: true arrives after 300 ms, false at once.
 */
package ride.pending

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object DelayedBooleanMapper : Function<Boolean, ObservableSource<Boolean>> {
    override fun apply(t: Boolean): ObservableSource<Boolean> {
        return if (t) {
            Observable.just(true).delay(300, TimeUnit.MILLISECONDS)
        } else {
            // Emitting false without delay lets it overtake a still-delayed true when results are
            // merged.
            Observable.just(false)
        }
    }

    /** This object, under the Java-style name PendingView reads it by. */
    val INSTANCE: DelayedBooleanMapper get() = this
}
