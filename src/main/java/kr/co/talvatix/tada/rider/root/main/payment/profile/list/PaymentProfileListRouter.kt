/*
 * Routes the payment profile list to its child screens: a profile detail, a business profile
 * creator, a verification (card edit) step and a payment option selector. Each child is built by a
 * builder that takes the list's component as its dependency. RouterHolder fields track the open
 * creator, verification and selector, so a repeated request is ignored or refused instead of
 * stacking a second copy. The creator hands off to verification: attachCardEdit detaches the
 * creator before opening verification. Pushed screens slide in from the right; the selector slides
 * up from the bottom.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.list

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.profile.PaymentProfileListBuilder
import app.payment.profile.PaymentProfileListPresenter as PaymentProfileListInteractor
import app.payment.profile.creator.di.BusinessPaymentProfileCreatorBuilder
import app.payment.profile.detail.PaymentProfileDetailBuilder
import app.payment.profile.detail.PaymentProfileDetailComponentImpl
import app.payment.profile.detail.PaymentProfileDetailInteractor
import app.payment.profile.detail.ProfileObservableProvider as PaymentProfileDetailPresenter
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailView
import lib.ribs.router.holder.RouterHolder
import app.screen.transition.anim.BottomSlideTransitions
import app.screen.transition.anim.RightSlideTransitions
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter
import payment.option.PaymentOptionId
import com.uber.rib.core.Router
import kr.co.talvatix.libs.android.rib.ViewGroupHolder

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

  private val selectorComponentBuilder = PaymentOptionSelectorBuilder(component)
  private val detailViewBuilder = PaymentProfileDetailBuilder(component)
  private val paymentMethodBuilder = BusinessPaymentProfileCreatorBuilder(component)
  private val cardEditBuilder = BusinessPaymentProfileVerificationBuilder(component)

  // An empty holder (null router) means no selector is open; isAttached on it reports false.
  private var optionSelectorRouter = RouterHolder<PaymentOptionSelectorRouter?>(null)

  /** The detail is a screen of its own: it goes on the screen stack over payment management, not under the card list. */
  override fun <R : Router<*, *>> attachChild(child: R, container: ViewGroupHolder): RouterHolder<R> =
    attachChild(child, container, RightSlideTransitions())

  // Builds the detail child by hand: the view receives a presenter over the interactor's
  // presenting state and a delegate that returns the interactor, then a component made from the
  // app component, the parent dependency and the init params yields the router. No holder guards
  // this path, so each call attaches another detail.
  fun attachPaymentProfileDetail(item: PaymentProfileDTO, showNewAlertDot: Boolean) {
    val initParams = PaymentProfileDetailBuilder.InitParams(item, showNewAlertDot)
    val builder = detailViewBuilder
    // The builder must return a PaymentProfileDetailView for viewGroupHolder's group; any other view
    // type throws ClassCastException here.
    val detailView = builder.build(viewGroupHolder.viewGroup) as PaymentProfileDetailView
    val detailInteractor = PaymentProfileDetailInteractor()
    val detailPresenter = PaymentProfileDetailPresenter(detailInteractor.presenting)
    detailView.presenter = detailPresenter
    detailView.interactableDelegate = { detailInteractor }
    val appComponent = RiderApplication.appComponent
    // A dependency that is not a ParentComponent makes this cast throw ClassCastException.
    val dependency = builder.dependency as PaymentProfileDetailBuilder.ParentComponent
    val detailRouter = PaymentProfileDetailComponentImpl(
      appComponent, dependency, detailInteractor, detailPresenter, detailView, initParams
    ).routerProvider.get() as PaymentProfileDetailRouter
    // This uses the two-argument override, so the detail slides in from the right.
    attachChild(detailRouter, viewGroupHolder)
  }

  // Both holders start empty and are replaced by the holder that attachChild returns.
  private var creatorRouter = RouterHolder<BusinessPaymentProfileCreatorRouter>(null)
  private var cardEditRouter = RouterHolder<BusinessPaymentProfileVerificationRouter>(null)

  /** The screen of the open verification (card edit) step, or null when none is open. */
  val currentScreenSource: Any?
    get() = cardEditRouter.router?.screen

  /** Opens the business profile creator, unless it is already open. */
  fun attachPaymentMethodCreate() {
    // A repeated call while the creator is open leaves the one open creator in place.
    if (creatorRouter.isAttached()) return
    creatorRouter = attachChild(paymentMethodBuilder.build(viewGroupHolder.viewGroup), viewGroupHolder, RightSlideTransitions())
  }

  /**
   * Opens the payment option selector with [preselected] chosen; readOnly shows payment methods
   * only. False when a selector is already open.
   */
  fun attachPaymentOptionSelector(preselected: PaymentOptionId?, readOnly: Boolean): Boolean {
    // Returning false tells the caller that no new selector was opened.
    if (optionSelectorRouter.isAttached()) return false
    val initParams = PaymentOptionSelectorBuilder.InitParams(preselected, showOnlyPaymentMethod = readOnly)
    optionSelectorRouter = attachChild(
      selectorComponentBuilder.createRouter(viewGroupHolder.viewGroup, initParams), viewGroupHolder, BottomSlideTransitions())
    return true
  }

  fun detachOptionSelector() {
    optionSelectorRouter.router?.let { detachChild(it) }
    // Resetting to an empty holder lets the next attachPaymentOptionSelector call open a fresh
    // selector.
    optionSelectorRouter = RouterHolder(null)
  }

  /** Ends the creator, whose flow is done, and opens the verification step with [params]. */
  fun attachCardEdit(params: BusinessPaymentProfileVerificationBuilder.InitParams) {
    // The creator is dropped even when verification is already open; in that case the open step is
    // kept and the new params are not used.
    creatorRouter.router?.let { detachChild(it) }
    creatorRouter = RouterHolder(null)
    if (cardEditRouter.isAttached()) return
    cardEditRouter = attachChild(cardEditBuilder.build(viewGroupHolder.viewGroup, params), viewGroupHolder, RightSlideTransitions())
  }
}
