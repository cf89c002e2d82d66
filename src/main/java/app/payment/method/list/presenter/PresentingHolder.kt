package app.payment.method.list.presenter

import app.payment.method.list.presenter.PaymentMethodListPresenter.PresentingState

/**
 * Shares the presenter's state subjects. The view stays null until assigned.
 */
class PresentingHolder(val presenting: PresentingState) {
  var view: PaymentMethodListBuilder.InitParams? = null
}
