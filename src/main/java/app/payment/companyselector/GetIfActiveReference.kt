/*
 * Exposes getIfActive on the interactor as a no-argument function that may return null.
 */
package app.payment.companyselector

import app.rib.actionable.getIfActive

class GetIfActiveReference(private val receiver: CompanySelectorInteractor) : () -> CompanySelectorInteractor? {
    override fun invoke(): CompanySelectorInteractor? {
        return receiver.getIfActive()
    }
}
