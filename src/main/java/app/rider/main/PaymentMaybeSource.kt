/*
 * Turns a Single list of payments into a Maybe of its first payment and passes errors through. The
 * inner subscription is set as the emitter's disposable, so disposing the Maybe disposes it.
 */
package app.rider.main

import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.PaymentDTO

internal class PaymentMaybeSource(
    private val source: Single<List<PaymentDTO>>
) : MaybeOnSubscribe<PaymentDTO> {
    override fun subscribe(emitter: MaybeEmitter<PaymentDTO>) {
        source.subscribeBy(
            onSuccess = {
                val payment = it.firstOrNull()
                if (payment == null) {
                    // An empty list completes without a value.
                    emitter.onComplete()
                } else {
                    // Later payments are ignored; for example, a list of [a, b] yields only a.
                    emitter.onSuccess(payment)
                }
            },
            onError = emitter::onError
        ).also(emitter::setDisposable)
    }
}
