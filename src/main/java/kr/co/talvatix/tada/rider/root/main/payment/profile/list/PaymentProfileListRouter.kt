package kr.co.talvatix.tada.rider.root.main.payment.profile.list

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.profile.PaymentProfileListBuilder
import app.payment.profile.PaymentProfileListInteractor
import app.payment.profile.creator.di.BusinessPaymentProfileCreatorBuilder
import app.payment.profile.detail.PaymentProfileDetailBuilder
import app.payment.profile.detail.PaymentProfileDetailComponentImpl
import app.payment.profile.detail.PaymentProfileDetailInteractor
import app.payment.profile.detail.PaymentProfileDetailPresenter
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailView
import lib.ribs.router.holder.RouterHolder

class PaymentProfileListRouter(
  view: PaymentProfileListView,
  interactor: PaymentProfileListInteractor,
  component: PaymentProfileListBuilder.PaymentProfileListComponent
) : VCNCViewRouter<
    PaymentProfileListView,
    PaymentProfileListInteractor,
    PaymentProfileListBuilder.PaymentProfileListComponent
    >(
  view,
  interactor,
  component,
  false
) {

  // Each builder is created once from this router's component and reused on every attach.
  private val selectorComponentBuilder = PaymentOptionSelectorBuilder(component)
  private val detailViewBuilder = PaymentProfileDetailBuilder(component)
  private val paymentMethodBuilder = BusinessPaymentProfileCreatorBuilder(component)
  private val cardEditBuilder = BusinessPaymentProfileVerificationBuilder(component)

  private var optionSelectorRouter = RouterHolder<PaymentOptionSelectorRouter?>(null)

  fun attachPaymentProfileDetail(item: PaymentProfileDTO, showNewAlertDot: Boolean) {
    val initParams = PaymentProfileDetailBuilder.InitParams(item, showNewAlertDot)
    val builder = detailViewBuilder
    // The builder must return a PaymentProfileDetailView for viewGroupHolder's group; any other view
    // type throws ClassCastException here.
    val detailView = builder.build(viewGroupHolder.viewGroup) as PaymentProfileDetailView
    val detailInteractor = PaymentProfileDetailInteractor()
    val detailPresenter = PaymentProfileDetailPresenter(detailInteractor.presenting)
    detailView.presenter = detailPresenter
    // A lambda rather than a value, so the view looks up this interactor on every call instead of
    // holding it.
    detailView.interactableDelegate = { detailInteractor }
    val appComponent = RiderApplication.appComponent
    // The builder's dependency must implement ParentComponent, or this cast throws.
    val dependency = builder.dependency as PaymentProfileDetailBuilder.ParentComponent
    // The child component is wired by hand from the app component, that dependency and the objects
    // built above; its router comes from routerProvider.
    val detailRouter = PaymentProfileDetailComponentImpl(
      appComponent, dependency, detailInteractor, detailPresenter, detailView, initParams
    ).routerProvider.get() as PaymentProfileDetailRouter
    attachChild(detailRouter, viewGroupHolder)
  }
}
