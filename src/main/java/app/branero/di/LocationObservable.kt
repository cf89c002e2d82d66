/*
 * Turns a stream of route locations into their addressed locations, skipping items whose location
 * is null and forwarding errors and completion. Disposing the subscriber's side disposes the
 * source subscription through setDisposable.
 */
package app.branero.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.rider.root.main.RouteLocation

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class LocationObservable(private val source: Observable<RouteLocation>) : ObservableOnSubscribe<AddressedLocation> {

    override fun subscribe(emitter: ObservableEmitter<AddressedLocation>) {
        emitter.setDisposable(source.subscribeBy(onError = { emitter.onError(it) }, onComplete = { emitter.onComplete() }, onNext = {
            it.location?.let {
                emitter.onNext(it)
            }
        }))
    }
}
