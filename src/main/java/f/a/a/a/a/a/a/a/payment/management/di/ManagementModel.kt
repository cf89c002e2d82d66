/*
 * Holds the presenting state the view shares with the interactor.
 */
package f.a.a.a.a.a.a.a.payment.management.di

class ManagementModel(
    val presenting: PaymentManagementInteractor.PresentingState
)
