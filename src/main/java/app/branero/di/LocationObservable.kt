package app.branero.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.q
import io.reactivex.rxjava3.core.r
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.rider.root.main.RouteLocation

/**
 * Republishes only RouteLocations that carry a location and drops the rest. Errors and completion
 * are passed through unchanged.
 */
class LocationObservable<T>(private val source: Observable<RouteLocation>) : r<AddressedLocation> {

    override fun a(emitter: q<AddressedLocation>) {
        emitter.f(source.subscribeBy(onError = { emitter.a(it) }, onComplete = { emitter.onComplete() }, onNext = {
            it.location?.let {
                emitter.e(it)
            }
        }))
    }
}
