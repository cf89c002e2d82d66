package app.payment.method.list.presenter

import app.payment.method.list.presenter.PaymentMethodListPresenter.PresentingState

/**
 * Shares the presenter's state subjects. initParams must be assigned (by the component) before the
 * view reads it.
 */
class PresentingHolder(val presenting: PresentingState) {
  lateinit var initParams: PaymentMethodListBuilder.InitParams
}
