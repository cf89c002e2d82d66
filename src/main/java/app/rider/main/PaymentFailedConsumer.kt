/*
 * Runs when PaymentDelayMapper's Completable is subscribed, and attaches the payment-failed screen
 * on the main router with the failed payment as its init params.
 */
package app.rider.main

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.PaymentDTO
import f.a.a.a.a.a.a.payment.UnpaidBuilder as PaymentFailedBuilder

internal class PaymentFailedConsumer(
    private val parent: PaymentDelayMapper,
    private val failedPayment: PaymentDTO
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        parent.interactor.router
            .attachPaymentFailed(PaymentFailedBuilder.InitParams(failedPayment))
    }
}
