/*
 * Unwraps a stream of optional vehicle locations into plain locations: empty optionals are
 * skipped, errors and completion pass through, and setDisposable ties the source subscription to
 * the downstream's disposal.
 */
package app.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.VehicleLocation

class VehicleLocationEmitter(private val vehicleLocationSource: Observable<Optional<VehicleLocation>>) : ObservableOnSubscribe<VehicleLocation> {
    override fun subscribe(emitter: ObservableEmitter<VehicleLocation>) {
        emitter.setDisposable(vehicleLocationSource.subscribeBy(
                { emitter.onError(it) },
                { emitter.onComplete() },
                { it.value?.also { emitter.onNext(it) }}
        ))
    }
}
