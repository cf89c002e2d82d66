package kr.co.talvatix.tada.rider.root.main.payment.management

import f.a.a.a.a.a.a.a.payment.management.di.PaymentManagementInteractor
import f.a.a.a.a.a.a.a.payment.management.di.PaymentManagementViewBuilder.PaymentManagementComponent
import app.payment.method.deleter.di.PaymentMethodDeleterBuilder
import app.payment.method.list.presenter.PaymentMethodListBuilder
import app.payment.method.list.presenter.PaymentMethodListPresenter
import app.payment.profile.PaymentProfileListBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListRouter

class PaymentManagementRouter(
  view: PaymentManagementView,
  interactor: PaymentManagementInteractor,
  component: PaymentManagementComponent,
) : VCNCScreenRouter<PaymentManagementView, PaymentManagementInteractor, PaymentManagementComponent>(view, interactor, component, true) {

  /**
   * Each builder takes this screen's component as its parent.
   */
  val methodListBuilder = PaymentMethodListBuilder(component)
  val profileListBuilder = PaymentProfileListBuilder(component)
  val paymentProfileBuilder = PaymentMethodDeleterBuilder(component)

  /**
   * The list runs in NORMAL selection mode with profile updates on. It is built for and attached
   * into the same container. The router is returned so the caller can keep it.
   */
  fun attachMethodList(): PaymentMethodListRouter {
    return methodListBuilder.build(
      view.methodListContainer, PaymentMethodListBuilder.InitParams(
        selectionMode = PaymentMethodListPresenter.SelectionMode.NORMAL,
        shouldUpdatePaymentProfile=true
      )
    ).also {
      attachChild(it, view.methodListContainer)
    }
  }
}
