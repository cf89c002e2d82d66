/*
 * Unwraps a stream of optional rides into plain rides: empty optionals are skipped, errors and
 * completion pass through, and setDisposable disposes the source subscription when the downstream
 * is disposed.
 */
package app.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RideDTO

class RideEmitter(private val rideSource: Observable<Optional<RideDTO>>) : ObservableOnSubscribe<RideDTO> {
    override fun subscribe(emitter: ObservableEmitter<RideDTO>) {
        emitter.setDisposable(rideSource.subscribeBy(
                { emitter.onError(it) },
                { emitter.onComplete() },
                { it.value?.also { emitter.onNext(it) }}
        ))
    }
}
