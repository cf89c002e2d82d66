/*
 * A presenter whose constructor takes the presenting state without storing it.
 */
package app.payment.profile.creator.di

class Presenter(presenting: BusinessPaymentProfileCreatorInteractor.PresentingState)
