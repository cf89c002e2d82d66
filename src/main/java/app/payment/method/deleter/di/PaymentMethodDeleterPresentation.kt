/*
 * Takes the interactor's State but keeps no reference to it, because the parameter is not declared
 * as a property.
 */
package app.payment.method.deleter.di

class PaymentMethodDeleterPresentation(
    presenting: PaymentMethodDeleterInteractor.State
)
