package app.payment.profile

class PresenterState(val presenting: PaymentProfileListPresenter.PresentingState) {
  /**
   * Stays null until something assigns it.
   */
  var stateChanges: PaymentProfileListBuilder.InitParams? = null

  /** The list's options, as the component injects them (a field, which the component sets). */
  @JvmField
  var listener: PaymentProfileListBuilder.InitParams? = null

  /** The list's options; the component injects them before the view reads them. */
  val initParams: PaymentProfileListBuilder.InitParams
    get() = checkNotNull(listener ?: stateChanges) { "PaymentProfileListBuilder.InitParams not injected" }
}
