/*
 * Adapts a single ride lookup into a Maybe: a result that carries a ride emits it, a result
 * without a ride completes empty, and failures pass through as errors.
 */
package app.ride.history.detail

import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserGetRideResult

class RideMaybeSource(
    private val source: Single<UserGetRideResult>
) : MaybeOnSubscribe<RideDTO> {
    override fun subscribe(emitter: MaybeEmitter<RideDTO>) {
        val disposable = source.subscribeBy(onError = { emitter.onError(it) }, onSuccess = { element ->
            val ride = element.ride
            if (ride == null) emitter.onComplete() else emitter.onSuccess(ride)
        })
        // Disposing the Maybe also disposes the inner subscription to the lookup.
        emitter.setDisposable(disposable)
    }
}
