/*
 * Router for the confirm screen that attaches child screens into its own ConfirmView and tracks
 * each one in an AttachInfo holder that starts empty. The children follow three patterns. The
 * payment option selector, coupon management and dialog form are skipped while already attached.
 * The ride catalogue and time picker replace any current instance. Each detach method detaches the
 * held router and resets its holder. Every builder takes the ConfirmListener passed in. Only the
 * dialog form goes through the back-stack overload, with a fade.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm

import lib.ribs.router.holder.RouterHolder as AttachInfo
import android.view.ViewGroup
import app.cab.confirm.di.ConfirmPresenter
import app.cab.confirm.di.ConfirmViewBuilder
import app.coupon.management.CouponManagementBuilder
import app.screen.transition.anim.TransitionPair
import com.uber.rib.core.Router
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueRouter
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import app.screen.transition.anim.FadeTransitions
import dialogform.DialogFormBuilder
import dialogform.DialogFormInitParams
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_date_picker.ScheduledRideDatePickerBuilder
import app.ride.request.factory.schedule.ScheduledRideTimePickerBuilder
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerRouter
import app.ride.request.factory.catalogue.RideCatalogueViewFactory
import app.payment.option.selector.PaymentOptionSelectorBuilder
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter

class ConfirmRouter(
    confirmView: ConfirmView,
    confirmPresenter: ConfirmPresenter,
    confirmBuilder: ConfirmViewBuilder.ConfirmListener
) : VCNCViewRouter<ConfirmView, ConfirmPresenter, ConfirmViewBuilder.ConfirmListener>(
  confirmView,
  confirmPresenter,
  confirmBuilder,
  true) {

  val paymentBuilder = PaymentOptionSelectorBuilder(confirmBuilder)
  val scheduledTimeBuilder = ScheduledRideTimePickerBuilder(confirmBuilder)
  val dialogBuilder = DialogFormBuilder(confirmBuilder)
  val pickerBuilder = RideCatalogueViewFactory(confirmBuilder)
  val datePickerBuilder = ScheduledRideDatePickerBuilder(confirmBuilder)
  val verificationBuilder = BusinessPaymentProfileVerificationBuilder(confirmBuilder)

  var paymentOptionSelectorAttachInfo = AttachInfo<PaymentOptionSelectorRouter>(null)

  var dialogFormAttachInfo = AttachInfo<DialogFormRouter>(null)

  var verificationAttachInfo = AttachInfo<BusinessPaymentProfileVerificationRouter>(null)

  var scheduledRideTimePickerAttachInfo = AttachInfo<ScheduledRideTimePickerRouter>(null)

  val couponBuilder = CouponManagementBuilder(confirmBuilder)

  var couponManagementAttachInfo = AttachInfo<CouponManagementRouter>(null)

  var rideCatalogueAttachInfo = AttachInfo<RideCatalogueRouter>(null)

  /** This router's view, as the group its children are built in. */
  private val ConfirmView.viewGroup: ViewGroup get() = this

  /**
   * Forwards to build, so that building the dialog reads the same as the other builders'
   * buildRouter calls.
   */
  private fun DialogFormBuilder.buildRouter(parentViewGroup: ViewGroup, initParams: DialogFormInitParams) =
    build(parentViewGroup, initParams)

  /**
   * Attaches [child] into [container] with [transitions]; on the back stack it goes through the
   * screen stack, so back closes it.
   */
  private fun <R : Router<*, *>> attachChild(
    child: R,
    container: ViewGroup,
    transitions: TransitionPair,
    addToBackStack: Boolean
  ): AttachInfo<R> =
    if (addToBackStack) attachChild(child, ViewGroupHolder(container), transitions) else attachChild(child, container)

  fun detachDialogForm() {
    dialogFormAttachInfo.router?.let { detachChild(it) }
    dialogFormAttachInfo = AttachInfo(null)
  }

  fun attachPaymentOptionSelector(initParams: PaymentOptionSelectorBuilder.InitParams) {
    if (paymentOptionSelectorAttachInfo.isAttached) return
    // The child is built with view as its parent and is also attached into view, so its layout
    // sits inside ConfirmView.
    paymentOptionSelectorAttachInfo = attachChild(paymentBuilder.createRouter(view, initParams), view)
  }

  fun attachCouponManagement(initParams: CouponManagementBuilder.InitParams) {
    if (couponManagementAttachInfo.isAttached) return
    couponManagementAttachInfo = attachChild(couponBuilder.build(view, initParams), view)
  }

  /**
   * Puts back the empty holder this router starts with, which is the state in which
   * attachCouponManagement goes ahead.
   */
  fun detachCouponManagement() {
    couponManagementAttachInfo.router?.let { detachChild(it) }
    couponManagementAttachInfo = AttachInfo(null)
  }

  fun attachRideCatalogue(initParams: RideCatalogueViewFactory.InitParams) {
    // Because this replaces rather than skips, the catalogue is rebuilt with the latest initParams
    // on every call.
    rideCatalogueAttachInfo.router?.let { detachChild(it) }
    rideCatalogueAttachInfo = attachChild(pickerBuilder.build(view, initParams), view)
  }

  /**
   * Takes a router that is already built instead of building one. It attaches it into
   * view.scheduledRideTimePickerContainer rather than the root view, and detaching first keeps
   * only one picker attached.
   */
  fun attachTimePicker(router: ScheduledRideTimePickerRouter) {
    detachTimePicker()
    scheduledRideTimePickerAttachInfo = attachChild(router, view.scheduledRideTimePickerContainer)
  }

  fun detachTimePicker() {
    scheduledRideTimePickerAttachInfo.router?.let { detachChild(it) }
    scheduledRideTimePickerAttachInfo = AttachInfo(null)
  }

  fun attachDialogForm(initParams: DialogFormInitParams) {


    // A second dialog request made while one is shown is dropped, not queued.
    if (dialogFormAttachInfo.isAttached) {
      return
    }

    // The dialog is built with view.viewGroup, which is the view itself. Because addToBackStack is
    // true, the private overload wraps view in a ViewGroupHolder and passes FadeTransitions(250L).
    dialogFormAttachInfo = attachChild(
      dialogBuilder.buildRouter(view.viewGroup, initParams),
      view,
      FadeTransitions(250L),
      addToBackStack = true
    )
  }

  fun detachPaymentOptionSelector() {
    paymentOptionSelectorAttachInfo.router?.let {
      detachChild(it)
    }
    paymentOptionSelectorAttachInfo = AttachInfo(null)
  }

  /**
   * Follows the same pattern as the other detach methods: a null router skips detachChild, and the
   * holder goes back to empty.
   */
  fun detachBusinessPaymentVerification() {
    verificationAttachInfo.router?.let {
      detachChild(it)
    }
    verificationAttachInfo = AttachInfo(null)
  }
}
