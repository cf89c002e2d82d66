package f.a.a.a.a.a.a.a.payment.management.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.payment.method.deleter.di.PaymentMethodDeleterBuilder
import app.payment.method.list.presenter.PaymentMethodListBuilder
import app.payment.profile.PaymentProfileListBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementRouter
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementView

/**
 * The view builder only inflates the layout; child screens are built by the router's builders.
 */
class PaymentManagementViewBuilder(dependency: PaymentManagementViewBuilder.ParentComponent) : ViewBuilder<PaymentManagementView, PaymentManagementRouter, PaymentManagementViewBuilder.ParentComponent>(dependency) {

    object Singleton
    interface ParentComponent : MapViewDependencies
    /**
     * Extends each child builder's parent or dependency interface, so one component can build
     * every child screen.
     */
    interface PaymentManagementComponent : ActionableRouter,
        PaymentMethodListBuilder.PaymentMethodListParent,
        PaymentMethodDeleterBuilder.PaymentMethodDeleterParent,
        PaymentProfileListBuilder.PaymentProfileListDependency

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): PaymentManagementView {
        // attachToRoot is false, so the caller adds the view. The layout root must be
        // PaymentManagementView, or the cast throws.
        return inflater.inflate(R.layout.payment_profile_management_view, parentViewGroup, false) as PaymentManagementView
    }
}
