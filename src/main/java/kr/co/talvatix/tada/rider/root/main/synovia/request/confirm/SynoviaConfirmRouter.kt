/*
 * Opens and closes the child screens of the ride confirm screen: request tags, vehicle selection
 * and registration, payment options, the coupon list, business profile reverification and the
 * business reason form. Each child has its own holder field, and most attach methods return early
 * when that holder reports an attached router, then store the holder that attachChild returns.
 * Children go to one of three places: the view's container, the group from viewGroupHolder, or the
 * parent view of the component's screen stack, the last two with a fade. Several detach methods go
 * through detach, which removes only a router still parented here and hands back an empty holder.
 */
package kr.co.talvatix.tada.rider.root.main.synovia.request.confirm

import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import dialogform.DialogFormBuilder
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter
import app.ride.requesttag.Defaults
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorRouter
import app.ride.requesttag.TagSelectorViewFactory
import app.vehicle.selector.VehicleSelectorInitParams
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorRouter
import app.vehicle.selector.VehicleSelectorViewFactory
import app.coupon.management.CouponManagementBuilder
import app.menu.vehiclecreator.VehicleCreatorBuilder
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorRouter
import app.payment.option.selector.PaymentOptionSelectorBuilder
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter
import lib.ribs.router.holder.RouterHolder as AttachInfo
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kr.co.talvatix.tada.R
import app.payment.option.selector.PaymentOptionSelectorBuilder.InitParams as PaymentOptionSelectorInitParams
import app.screen.transition.ScreenStackContract
import app.screen.transition.anim.FadeTransitions
import app.util.toPaymentOptionKey
import com.uber.rib.core.Router
import dialogform.DialogFormInitParams
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.model.PaymentProfileDTO
import rider.payment.options.PaymentOptionsParams
import rider.synovia.confirm.SynoviaConfirmPresenter
import rider.synovia.confirm.SynoviaConfirmViewBuilder

class SynoviaConfirmRouter(
    view: SynoviaConfirmView,
    presenter: SynoviaConfirmPresenter,
    component: SynoviaConfirmViewBuilder.Component
) : VCNCViewRouter<SynoviaConfirmView, SynoviaConfirmPresenter, SynoviaConfirmViewBuilder.Component>(
    view, presenter, component, false) {

    private val vehicleCreatorBuilder = VehicleCreatorBuilder(component)

    private val paymentOptionBuilder = PaymentOptionSelectorBuilder(component)

    private val dialogFormBuilder = CouponManagementBuilder(component)

    private val verificationBuilder = DialogFormBuilder(component)

    /** Builds the business reason form (the coupon list's builder stands under [dialogFormBuilder]). */
    val bizReasonFormBuilder: DialogFormBuilder get() = verificationBuilder

    /**
     * Builds the vehicle selector that attachVehicleSelector places inside the confirm view's
     * container.
     */
    private val vehicleSelectorBuilder = VehicleSelectorViewFactory(component)

    private val requestTagSelectorBuilder = TagSelectorViewFactory(component)

    /**
     * Builds the business payment profile verification router used by
     * attachBusinessPaymentProfileVerification.
     */
    private val selectorBuilder = BusinessPaymentProfileVerificationBuilder(component)

    private var vehicleCreatorAttachInfo: AttachInfo<VehicleCreatorRouter> = AttachInfo(null)

    private var paymentOptionSelectorAttachInfo: AttachInfo<PaymentOptionSelectorRouter> = AttachInfo(null)

    /**
     * Holds the coupon list router from attachCouponSelector; its type is Any, so that method has
     * to cast before it reads the parent.
     */
    private var paymentRequirementTypeAttachInfo: AttachInfo<Any> = AttachInfo(null)

    var dialogFormAttachInfo: AttachInfo<DialogFormRouter> = AttachInfo(null)

    private var vehicleSelectorAttachInfo: AttachInfo<VehicleSelectorRouter> = AttachInfo(null)

    private var requestTagSelectorAttachInfo: AttachInfo<RequestTagSelectorRouter> = AttachInfo(null)

    private var verificationAttachInfo: AttachInfo<BusinessPaymentProfileVerificationRouter> = AttachInfo(null)

    /**
     * Detaches a stored payment option selector but leaves the holder as it is;
     * detachPaymentOptions also empties it.
     */
    fun detachPaymentOptionSelector() {
        val router = paymentOptionSelectorAttachInfo.router
        if (router != null) {
            detachChild(router)
        }
    }

    fun attachRequestTagSelector() {

        // A second call while the tag selector is attached adds nothing.
        if (requestTagSelectorAttachInfo.isAttached())
            return

        // Built with Defaults and both built in and attached to view.container, so the selector
        // shows inside the confirm screen itself.
        requestTagSelectorAttachInfo =
            attachChildView(requestTagSelectorBuilder.build(view.container, Defaults), view.container)
    }

    fun attachVehicleCreator() {
        if (vehicleCreatorAttachInfo.isAttached()) {
            return
        }

        // Goes through attachChildToScreenStack, so the creator lands in the stack's parent view
        // with the shared fade.
        vehicleCreatorAttachInfo = attachChildToScreenStack(
            vehicleCreatorBuilder.build(screenStack.parentViewGroup()), screenStack)
    }

    fun attachVehicleSelector(selectedVehicleId: String?) {
        if (vehicleSelectorAttachInfo.isAttached()) {
            return
        }

        // A null id is passed through unchanged to the selector.
        val initParams = VehicleSelectorInitParams(selectedVehicleId)

        vehicleSelectorAttachInfo =
            attachChildView(vehicleSelectorBuilder.build(view.container, initParams), view.container)
    }

    /** The screen stack of this router's component; screens pushed there cover the whole screen. */
    private val screenStack: ScreenStackContract
        get() = component.stateHolder

    private fun ScreenStackContract.parentViewGroup(): ViewGroup = parentView

    /** Pushes a screen router on [stack]; a router that is no screen is added to the stack's view. */
    private fun <R : Router<*, *>> attachChildToScreenStack(child: R, stack: ScreenStackContract): AttachInfo<R> =
        attachChild(child, ViewGroupHolder(stack.parentView), FadeTransitions(FADE_MILLIS))

    /**
     * Detaches the router [info] holds, if it is still this router's child, and returns an empty
     * holder to store instead.
     */
    private fun <R : Router<*, *>> detach(info: AttachInfo<R>): AttachInfo<R> {
        // A router that is not a VCNCRouter, or whose parent is no longer this router, is left
        // alone; either way the caller gets an empty holder, so a screen that closed itself is
        // simply forgotten.
        info.router?.takeIf { (it as? VCNCRouter<*, *>)?.parent === this }?.let { detachChild(it) }
        return AttachInfo(null)
    }

    /** Opens vehicle registration. */
    fun attachVehicleRegister() = attachVehicleCreator()

    fun detachVehicleSelector() {
        vehicleSelectorAttachInfo = detach(vehicleSelectorAttachInfo)
    }

    fun attachTagSelector() = attachRequestTagSelector()

    fun detachTagSelector() {
        requestTagSelectorAttachInfo = detach(requestTagSelectorAttachInfo)
    }

    /** Opens the payment option sheet with the first of the given options preselected. */
    fun attachPaymentOptions(params: PaymentOptionsParams) {
        if (paymentOptionSelectorAttachInfo.isAttached()) return
        // Only the first preselected option is used: for [card, cash] the key of card is passed; a
        // null or empty list gives a null key.
        val initParams = PaymentOptionSelectorInitParams(params.preselected?.firstOrNull()?.toPaymentOptionKey())
        paymentOptionSelectorAttachInfo = attachChild(
            paymentOptionBuilder.createRouter(viewGroupHolder.viewGroup, initParams), viewGroupHolder, FadeTransitions(FADE_MILLIS))
    }

    fun detachPaymentOptions() {
        detachPaymentOptionSelector()
        // The holder is emptied after the detach, so the next attachPaymentOptions starts from an
        // empty holder.
        paymentOptionSelectorAttachInfo = AttachInfo(null)
    }

    /**
     * Opens the coupon list, selectable, for the given request. The list closes itself, so it
     * counts as open only while it is still this router's child.
     */
    fun attachCouponSelector(params: CouponManagementBuilder.InitParams) {
        // Compares the parent instead of asking the holder, because the coupon list can remove
        // itself while its router stays stored here.
        if ((paymentRequirementTypeAttachInfo.router as? VCNCRouter<*, *>)?.parent === this) return
        paymentRequirementTypeAttachInfo = attachChildToScreenStack(
            dialogFormBuilder.build(screenStack.parentViewGroup(), params), screenStack)
    }

    /** Opens the check of a business profile that needs verifying again. */
    fun attachBusinessPaymentProfileVerification(profile: PaymentProfileDTO) {
        if (verificationAttachInfo.isAttached()) return
        // Always opens in the Reverification variant for the given profile.
        val initParams = BusinessPaymentProfileVerificationBuilder.InitParams.Reverification(profile)
        verificationAttachInfo = attachChild(
            selectorBuilder.build(viewGroupHolder.viewGroup, initParams), viewGroupHolder, FadeTransitions(FADE_MILLIS))
    }

    fun detachBusinessPaymentProfileVerification() {
        verificationAttachInfo = detach(verificationAttachInfo)
    }

    /** Opens the business reason form, prefilled with [reason]. */
    fun attachBizReasonEditor(reason: String?) {
        if (dialogFormAttachInfo.isAttached()) return
        val context = view.context
        // The subtitle names the business profile the ride is charged to.
        val subtitle = interactor.presenting.selectedPaymentProfile.value?.value?.let {
            // When no payment profile is selected, the subtitle is null and the form shows none.
            DialogFormInitParams.Subtitle(ContextCompat.getDrawable(context, R.drawable.ic_businessprofile_small), it.name)
        }
        // Arguments are positional: message, subtitle, input hint, prefilled reason, then the
        // request button text, so reordering them changes what the form shows.
        val params = DialogFormInitParams(
            context.getString(R.string.biz_reason_edit_alert_message),
            subtitle,
            context.getString(R.string.biz_reason_input_hint),
            reason,
            context.getString(R.string.biz_reason_edit_alert_request)
        )
        // Built with verificationBuilder, the DialogFormBuilder, and faded in over the group from
        // viewGroupHolder.
        dialogFormAttachInfo = attachChild(
            verificationBuilder.build(viewGroupHolder.viewGroup, params), viewGroupHolder, FadeTransitions(FADE_MILLIS))
    }

    fun detachBizReasonEditor() {
        dialogFormAttachInfo = detach(dialogFormAttachInfo)
    }

    /** Closes the business reason form. */
    fun dismissDialog() = detachBizReasonEditor()

    private companion object {
        // Fade length in milliseconds for every child attached with FadeTransitions here,
        // including those pushed through attachChildToScreenStack.
        const val FADE_MILLIS = 250L
    }
}
