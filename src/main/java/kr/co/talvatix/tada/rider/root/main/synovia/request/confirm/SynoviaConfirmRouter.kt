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

class SynoviaConfirmRouter(
    view: SynoviaConfirmView,
    presenter: SynoviaConfirmPresenter,
    component: SynoviaConfirmViewBuilder.Component
) : VCNCViewRouter<SynoviaConfirmView, SynoviaConfirmPresenter, SynoviaConfirmViewBuilder.Component>(
    view, presenter, component, false) {

    private val vehicleCreatorBuilder = VehicleCreatorBuilder(component)

    private val paymentOptionBuilder = PaymentOptionSelectorBuilder(component)

    val dialogFormBuilder = CouponManagementBuilder(component)

    private val verificationBuilder = DialogFormBuilder(component)

    private val vehicleSelectorBuilder = VehicleSelectorViewFactory(component)

    private val requestTagSelectorBuilder = TagSelectorViewFactory(component)

    private val selectorBuilder = BusinessPaymentProfileVerificationBuilder(component)

    private var vehicleCreatorAttachInfo: AttachInfo<VehicleCreatorRouter> = AttachInfo(null)

    private var paymentOptionSelectorAttachInfo: AttachInfo<PaymentOptionSelectorRouter> = AttachInfo(null)

    private var paymentRequirementTypeAttachInfo: AttachInfo<Any> = AttachInfo(null)

    var dialogFormAttachInfo: AttachInfo<DialogFormRouter> = AttachInfo(null)

    private var vehicleSelectorAttachInfo: AttachInfo<VehicleSelectorRouter> = AttachInfo(null)

    private var requestTagSelectorAttachInfo: AttachInfo<RequestTagSelectorRouter> = AttachInfo(null)

    private var verificationAttachInfo: AttachInfo<BusinessPaymentProfileVerificationRouter> = AttachInfo(null)

    /**
     * Does nothing when no PaymentOptionSelector router is stored, since a null router skips
     * detachChild.
     */
    fun detachPaymentOptionSelector() {
        val router = paymentOptionSelectorAttachInfo.router
        if (router != null) {
            detachChild(router)
        }
    }

    fun attachRequestTagSelector() {

        // Without this guard, a second call would attach a duplicate selector into view.container.
        if (requestTagSelectorAttachInfo.isAttached())
            return

        // The selector is built against view.container and attached into that same container, with
        // Defaults as its init params.
        requestTagSelectorAttachInfo =
            attachChildView(requestTagSelectorBuilder.build(view.container, Defaults), view.container)
    }

    fun attachVehicleCreator() {
        if (vehicleCreatorAttachInfo.isAttached()) {
            return
        }

        // Unlike the selectors, VehicleCreator goes on the screen stack. It is built against the
        // stack's parent view group, not this view's container.
        vehicleCreatorAttachInfo = attachChildToScreenStack(
            vehicleCreatorBuilder.build(screenStack.parentViewGroup()), screenStack)
    }

    /**
     * Calls made while the selector is attached return early, so a new selectedVehicleId is
     * ignored until the selector is detached.
     */
    fun attachVehicleSelector(selectedVehicleId: String?) {
        if (vehicleSelectorAttachInfo.isAttached()) {
            return
        }

        // A null selectedVehicleId is passed unchanged into the init params.
        val initParams = VehicleSelectorInitParams(selectedVehicleId)

        vehicleSelectorAttachInfo =
            attachChildView(vehicleSelectorBuilder.build(view.container, initParams), view.container)
    }

}
