package app.cab.confirm.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.coupon.management.CouponManagementBuilder
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.ride.model.RideTiming
import app.ride.request.factory.catalogue.RideCatalogueViewFactory
import app.ride.request.factory.schedule.ScheduledRideTimePickerBuilder
import app.rib.actionable.ActionableRouter
import app.rider.main.Route
import dialogform.DialogFormBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView
import com.uber.rib.core.ViewBuilder

/**
 * Inflates the confirm screen's view; the parent component supplies the dependencies.
 */
class ConfirmViewBuilder(
    parentComponent: ParentComponent
) : ViewBuilder<ConfirmView, com.uber.rib.core.Router<*, *>, ConfirmViewBuilder.ParentComponent>(parentComponent) {
    /**
     * Combines what each child builder needs, so one listener object can serve them all.
     */
    interface ConfirmListener :
        ActionableRouter,
        PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency,
        DialogFormBuilder.DialogFormComponent,
        CouponManagementBuilder.ParentComponent,
        RideCatalogueViewFactory.RideCatalogueParent,
        BusinessPaymentProfileVerificationBuilder.Dependency,
        ScheduledRideTimePickerBuilder.ParentComponent

    /**
     * Only the route is required; each preselection and the saved reason may be null.
     */
    data class InitParams(
        val route: Route,
        val preselectedRideType: String?,
        val preselectedRequestType: RideTiming?,
        val preselectedCoupon: RideRequest.Coupon?,
        val preselectedPaymentProfileId: String?,
        val savedBizReason: String?,
    )

    /**
     * Also provides the map dependencies, since it extends MapViewDependencies.
     */
    interface ParentComponent :
        MapViewDependencies {
        val cabRequestDependency: MapPointerListener
        val rideRequestRouter: BoolCombiner
        val confirmInteractorDependency: ConfirmPresenter.Listener
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): ConfirmView {
        // With attachToRoot false the caller adds the view itself; the cast throws if the layout's
        // root is not a ConfirmView.
        return inflater.inflate(R.layout.confirm_view, parentViewGroup, false) as ConfirmView
    }
}
