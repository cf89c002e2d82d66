/*
 * Maps a payment to a Completable that opens the payment-failed screen for it when subscribed. It
 * completes on the main thread once userStatusPopupSubject next emits.
 */
package app.rider.main

import app.util.observeOnMain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.PaymentDTO

internal class PaymentDelayMapper(
    internal val interactor: MainInteractor
) : Function<PaymentDTO, Completable> {
    override fun apply(t: PaymentDTO): Completable {
        return interactor.userStatusPopupSubject.take(1L).ignoreElements().observeOnMain()
            .doOnSubscribe(PaymentFailedConsumer(this, t))
    }
}
