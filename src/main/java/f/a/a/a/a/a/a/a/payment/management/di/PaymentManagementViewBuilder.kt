/*
 * Builds the payment management screen. It inflates the layout, creates the interactor and its
 * model from one shared presenting state, and hands them with the view to the generated component,
 * whose router provider supplies the result.
 */
package f.a.a.a.a.a.a.a.payment.management.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.payment.method.deleter.di.PaymentMethodDeleterBuilder
import app.payment.method.list.presenter.PaymentMethodListBuilder
import app.payment.profile.PaymentProfileListBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewComponent
import f.a.a.a.a.map.NamedMapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementRouter
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementView

class PaymentManagementViewBuilder(dependency: PaymentManagementViewBuilder.ParentComponent) : ViewBuilder<PaymentManagementView, PaymentManagementRouter, PaymentManagementViewBuilder.ParentComponent>(dependency) {

    /**
     * Scope marker passed on to the component's create call.
     */
    object Singleton
    interface ParentComponent : NamedMapViewDependencies
    interface PaymentManagementComponent : ActionableRouter,
        NamedMapViewComponent,
        PaymentMethodListBuilder.PaymentMethodListParent,
        PaymentMethodDeleterBuilder.PaymentMethodDeleterParent,
        PaymentProfileListBuilder.PaymentProfileListDependency

    /**
     * Makes the view, the interactor and its model and wires them through the component; the view
     * is not added to [parentViewGroup] here.
     */
    fun build(parentViewGroup: ViewGroup, singleton: Singleton): PaymentManagementRouter {
        // createView goes through inflateView below, so the layout is inflated against the parent
        // but not attached to it.
        val view = createView(parentViewGroup)
        val interactor = PaymentManagementInteractor()
        // Reading presenting.value here creates the lazy state, the same one the interactor later
        // feeds.
        val presenter = ManagementModel(interactor.presenting.value)
        view.presenter = presenter
        // A bound reference to the getIfActive extension on this interactor, so the view reaches
        // the interactor only through that function.
        view.interactableDelegate = interactor::getIfActive
        // create takes the app component, this builder's dependency, the parts made above and the
        // scope marker, and routerProvider.get() supplies the router that is returned.
        return f.a.a.a.a.a.a.a.payment.management.di.PaymentManagementComponent.Builder()
            .create(RiderApplication.appComponent(), dependency, interactor, presenter, view, singleton)
            .routerProvider.get()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): PaymentManagementView {
        // With attachToRoot false the parent supplies layout params but adding the view is left to
        // the caller; a root that is not a PaymentManagementView throws ClassCastException.
        return inflater.inflate(R.layout.payment_profile_management_view, parentViewGroup, false) as PaymentManagementView
    }
}
