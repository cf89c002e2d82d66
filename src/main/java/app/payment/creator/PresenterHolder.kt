/*
 * Holds a presentation state plus init params that must be assigned before being read.
 */
package app.payment.creator

class PresenterHolder(val presenting: PaymentMethodCreatorInteractor.PresentationState) {
    lateinit var initParams: PaymentMethodCreatorBuilder.InitParams
}
