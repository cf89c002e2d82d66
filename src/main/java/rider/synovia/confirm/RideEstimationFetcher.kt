/*
 * Serves as the body of Observable.create and emits the nested estimation of each server
 * estimation, skipping elements whose estimation is null, while forwarding the source's error and
 * completion.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class RideEstimationFetcher(private val source: Observable<UserListRideEstimationsResult.Estimation>) :
    ObservableOnSubscribe<RideEstimation> {
    override fun subscribe(emitter: ObservableEmitter<RideEstimation>) {
        val subscription = source.subscribeBy(
            { emitter.onError(it) },
            { emitter.onComplete() },
            { element: UserListRideEstimationsResult.Estimation ->
                element.estimation?.let { emitter.onNext(it) }
            },
        )
        // Links the source subscription to the emitter, so disposing downstream also stops the
        // source.
        emitter.setDisposable(subscription)
    }
}
