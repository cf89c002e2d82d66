package app.payment.method.deleter.di

import app.rib.actionable.getIfActive

/**
 * Gives the deleter view its interactor while that interactor is active, otherwise null.
 */
class PaymentMethodDeleterDelegate(private val interactor: PaymentMethodDeleterInteractor) : () -> DeleteListener? {
    override fun invoke(): DeleteListener? = interactor.getIfActive()
}
