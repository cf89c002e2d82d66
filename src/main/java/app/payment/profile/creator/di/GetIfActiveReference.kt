/*
 * A function object that returns the creator interactor while it is active, and null otherwise.
 */
package app.payment.profile.creator.di

import app.rib.actionable.getIfActive

class GetIfActiveReference(private val receiver: BusinessPaymentProfileCreatorInteractor) : () -> BusinessPaymentProfileCreatorInteractor? {
    override fun invoke(): BusinessPaymentProfileCreatorInteractor? {
        return receiver.getIfActive()
    }
}
