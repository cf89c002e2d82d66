package kr.co.talvatix.tada.rider.root.main.cab.request.confirm

import lib.ribs.router.holder.RouterHolder as AttachInfo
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

  /**
   * Each attach info below starts with a null router until its child is attached.
   */
  var paymentOptionSelectorAttachInfo = AttachInfo<PaymentOptionSelectorRouter>(null)

  var dialogFormAttachInfo = AttachInfo<DialogFormRouter>(null)

  var verificationAttachInfo = AttachInfo<BusinessPaymentProfileVerificationRouter>(null)

  var scheduledRideTimePickerAttachInfo = AttachInfo<ScheduledRideTimePickerRouter>(null)

  /**
   * While a dialog form is attached, another call is dropped together with its initParams.
   */
  fun attachDialogForm(initParams: DialogFormInitParams) {


    if (dialogFormAttachInfo.isAttached) {
      return
    }

    // The dialog is built inside this router's own view group, uses FadeTransitions(250L), and is
    // added to the back stack.
    dialogFormAttachInfo = attachChild(
      dialogBuilder.buildRouter(view.viewGroup, initParams),
      view,
      FadeTransitions(250L),
      addToBackStack = true
    )
  }

  /**
   * This does nothing when no payment option selector router is held.
   */
  fun detachPaymentOptionSelector() {
    paymentOptionSelectorAttachInfo.router?.let {
      detachChild(it)
    }
  }

  /**
   * This does nothing when no verification router is held.
   */
  fun detachBusinessPaymentVerification() {
    verificationAttachInfo.router?.let {
      detachChild(it)
    }
  }
}
