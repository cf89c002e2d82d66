package kr.co.talvatix.tada.rider.root.main.review

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.review.ReviewBuilder.ReviewComponent
import app.review.ReviewTipInteractor
import dialogform.DialogFormBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import lib.ribs.router.holder.RouterHolder

class ReviewRouter(
    view: ReviewView,
    interactor: ReviewTipInteractor,
    component: ReviewComponent
) : VCNCViewRouter<ReviewView, ReviewTipInteractor, ReviewComponent>(view, interactor, component, true) {

    /**
     * Both child router slots are created with null.
     */
    var paymentOptionSelectorRouter = RouterHolder<PaymentOptionSelectorRouter>(null)
    var dialogFormRouter = RouterHolder<DialogFormRouter>(null)

    /**
     * Both builders share this router's component. detailsBuilder builds the payment option
     * selector, and reviewBuilder builds the dialog form.
     */
    val detailsBuilder = PaymentOptionSelectorBuilder(component)
    val reviewBuilder = DialogFormBuilder(component)
}
