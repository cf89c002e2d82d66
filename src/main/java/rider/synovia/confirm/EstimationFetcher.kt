/*
 * Serves as the body of Observable.create and unwraps a stream of optional estimations: present
 * values are emitted, empty optionals are dropped, and the source's error or completion ends the
 * output.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class EstimationFetcher(private val source: Observable<Optional<UserListRideEstimationsResult.Estimation>>) :
    ObservableOnSubscribe<UserListRideEstimationsResult.Estimation> {
    override fun subscribe(emitter: ObservableEmitter<UserListRideEstimationsResult.Estimation>) {
        // The three lambdas are onError, onComplete and onNext in that order; a null value emits
        // nothing.
        val subscription = source.subscribeBy(
            { emitter.onError(it) },
            { emitter.onComplete() },
            { element: Optional<UserListRideEstimationsResult.Estimation> -> element.value?.let { emitter.onNext(it) } },
        )
        // Linking the subscription means disposing the created observable also disposes the
        // source.
        emitter.setDisposable(subscription)
    }
}
