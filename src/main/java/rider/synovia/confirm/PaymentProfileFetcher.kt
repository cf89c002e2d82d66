/*
 * Serves as the body of Observable.create and unwraps optional payment profiles: present ones are
 * emitted, empty ones skipped, and the source's error or completion ends the output.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.PaymentProfileDTO

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class PaymentProfileFetcher(private val source: Observable<Optional<PaymentProfileDTO>>) :
    ObservableOnSubscribe<PaymentProfileDTO> {
    override fun subscribe(emitter: ObservableEmitter<PaymentProfileDTO>) {
        val subscription = source.subscribeBy(
            { emitter.onError(it) },
            { emitter.onComplete() },
            { element: Optional<PaymentProfileDTO> -> element.value?.let { emitter.onNext(it) } },
        )
        // Disposing the created observable disposes the source subscription through this link.
        emitter.setDisposable(subscription)
    }
}
