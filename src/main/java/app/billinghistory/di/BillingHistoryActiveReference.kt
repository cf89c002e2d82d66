/*
 * Wraps one billing history interactor as a no-argument function returning its getIfActive result,
 * possibly null.
 */
package app.billinghistory.di

import app.rib.actionable.getIfActive

class BillingHistoryActiveReference(private val interactor: BillingHistoryInteractor) :
    Function0<BillingHistoryInteractor?> {
    override fun invoke(): BillingHistoryInteractor? {
        return interactor.getIfActive()
    }
}
