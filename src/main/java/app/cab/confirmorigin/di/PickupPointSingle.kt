/*
 * Adapts a stream of optional pickup point results into a stream of raw server results. Empty
 * values, Failure values and Success values without a result are dropped. Errors and completion of
 * the source pass straight through.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetPickupPointResult

class PickupPointSingle<T>(
        private val source: Observable<Optional<ConfirmOriginPresenter.PickupPointResult>>
) : ObservableOnSubscribe<UserGetPickupPointResult> {

    // Forwards only successful pickup point results; failures and empty values are skipped.
    override fun subscribe(emitter: ObservableEmitter<UserGetPickupPointResult>) {
        // setDisposable ties the upstream subscription to the emitter, so disposing the created
        // Observable also cancels the source.
        emitter.setDisposable(source.subscribeBy(
                onError = { throwable -> emitter.onError(throwable) },
                onComplete = { emitter.onComplete() },
                onNext = { pickupPointResult ->
                    val result = when (val value = pickupPointResult.value) {
                        is ConfirmOriginPresenter.PickupPointResult.Success -> value.result
                        else -> null
                    }
                    if (result != null) {
                        // For example, a Success holding a result emits that result, while a
                        // Success holding null emits nothing.
                        emitter.onNext(result)
                    }
                }
        ))
    }
}
