package app.payment.profile

class PresenterState(val presenting: PaymentProfileListPresenter.PresentingState) {
  /**
   * Stays null until something assigns it.
   */
  var stateChanges: PaymentProfileListBuilder.InitParams? = null
}
