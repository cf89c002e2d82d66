/*
 * Routes the two child screens of the review: the payment option selector for the tip and the
 * custom comment dialog. Both are attached into the view's child container. Each child is tracked
 * in a RouterHolder that starts empty. The attach methods return early while their holder reports
 * attached, and the detach methods return early while it holds no router.
 */
package kr.co.talvatix.tada.rider.root.main.review

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.review.ReviewBuilder.ReviewComponent
import app.review.ReviewTipInteractor
import dialogform.DialogFormBuilder
import dialogform.DialogFormInitParams
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import lib.ribs.router.holder.RouterHolder
import payment.option.PaymentOption
import payment.option.PaymentOptionId
import payment.option.list.PaymentOptionListInteractor

class ReviewRouter(
    view: ReviewView,
    interactor: ReviewTipInteractor,
    component: ReviewComponent
) : VCNCViewRouter<ReviewView, ReviewTipInteractor, ReviewComponent>(view, interactor, component, true) {

    /**
     * Replaced by the holder returned from attachChild and reset to none on detach.
     */
    var paymentOptionSelectorRouter = RouterHolder<PaymentOptionSelectorRouter>(null)
    var dialogFormRouter = RouterHolder<DialogFormRouter>(null)

    /**
     * Both builders are created from the review component and are reused for every attach.
     */
    val detailsBuilder = PaymentOptionSelectorBuilder(component)
    val reviewBuilder = DialogFormBuilder(component)

    /**
     * Opens the payment option selector for the tip over the review; a second call while it is
     * open does nothing.
     */
    fun attachPaymentOptionSelector(
        preselectedPaymentOptionId: PaymentOptionId?,
        showOnlyPaymentMethod: Boolean,
        paymentOptionFilter: (PaymentOption) -> PaymentOptionListInteractor.Visibility
    ) {
        if (paymentOptionSelectorRouter.isAttached()) return
        val container = view.childContainer
        paymentOptionSelectorRouter = attachChild(
            detailsBuilder.createRouter(
                container,
                PaymentOptionSelectorBuilder.InitParams(
                    preselectedPaymentOptionId,
                    showOnlyPaymentMethod,
                    paymentOptionFilter = paymentOptionFilter)),
            container)
    }

    fun detachPaymentOptionSelector() {
        // Does nothing when no selector is held.
        val router = paymentOptionSelectorRouter.router ?: return
        // The holder is emptied before detachChild, so the field never refers to a router that is
        // being detached.
        paymentOptionSelectorRouter = RouterHolder.none()
        detachChild(router)
    }

    /**
     * Opens the comment dialog prefilled with the current comment; a second call while it is open
     * does nothing.
     */
    fun showCustomCommentDialog(title: String, hint: String, prefilledText: String?, okButtonText: String) {
        if (dialogFormRouter.isAttached()) return
        val container = view.childContainer
        dialogFormRouter = attachChild(
            reviewBuilder.build(container, DialogFormInitParams(title, null, hint, prefilledText, okButtonText)),
            container)
    }

    fun detachCustomComment() {
        // Same pattern as the selector: no-op when empty, and the holder is cleared before
        // detaching.
        val router = dialogFormRouter.router ?: return
        dialogFormRouter = RouterHolder.none()
        detachChild(router)
    }
}
