package rider.synovia.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import app.di.BoolCombiner
import dialogform.DialogFormBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.coupon.management.CouponManagementBuilder
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.menu.vehiclecreator.VehicleCreatorBuilder
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView
import app.synovia.request.di.SynoviaRequestInteractor
import app.ride.requesttag.TagSelectorViewFactory
import app.vehicle.selector.VehicleSelectorViewFactory
import com.uber.rib.core.ViewBuilder

/**
 * Builds [SynoviaConfirmView].
 */
class SynoviaConfirmViewBuilder(dependencies: Dependencies) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, SynoviaConfirmViewBuilder.Dependencies>(dependencies) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View {
        // Passing false for attachToRoot lets the caller attach the view. The cast throws
        // ClassCastException if the layout root is not a SynoviaConfirmView.
        return inflater.inflate(R.layout.synovia_confirm_view, parentViewGroup, false) as SynoviaConfirmView
    }

    /**
     * Dependencies for [SynoviaConfirmView] components.
     */
    interface Dependencies : MapViewDependencies {
        fun getInteractor(): SynoviaRequestInteractor.SelectedVehicleStream
        fun getPresenter(): SynoviaConfirmPresenter.Listener
        fun getCabRequestDependency(): MapPointerListener
        fun getRideRequestRouter(): BoolCombiner
    }

    /**
     * Combines the dependency interfaces of every child builder or factory this screen can attach,
     * so one component can serve them all.
     */
    interface Component : ActionableRouter,
        VehicleCreatorBuilder.VehicleCreatorDependency,
        PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency,
        CouponManagementBuilder.ParentComponent,
        DialogFormBuilder.DialogFormComponent,
        VehicleSelectorViewFactory.ParentComponent,
        TagSelectorViewFactory.ParentComponent,
        BusinessPaymentProfileVerificationBuilder.Dependency
}
