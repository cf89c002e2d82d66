/*
 * Assembles the payment profile list screen as a RIB. build inflates the view and creates the
 * presenter and a view presenter over the presenter's state, then wires both into the view. It
 * then creates the Dagger component from the app component, the parent dependency, these objects
 * and the optional InitParams. Finally it injects the view presenter and returns the component's
 * router.
 */
package app.payment.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewComponent
import f.a.a.a.a.map.NamedMapViewDependencies
import app.payment.option.selector.PaymentOptionSelectorDependency
import app.payment.profile.creator.di.BusinessPaymentProfileCreatorBuilder
import app.payment.profile.detail.PaymentProfileDetailBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListView

class PaymentProfileListBuilder(dependency: PaymentProfileListDependency) :
    ViewBuilder<PaymentProfileListView, PaymentProfileListRouter, PaymentProfileListBuilder.PaymentProfileListDependency>(
        dependency
    ) {

    /**
     * initParams may be null and is handed to the component unchanged.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams?): PaymentProfileListRouter {
        val view = createView(parentViewGroup)
        val presenter = PaymentProfileListPresenter()
        val viewPresenter = PaymentProfileListViewPresenter(presenter.presenterState())
        view.presenter = viewPresenter
        // The view gets the presenter's getIfActive as a function reference rather than the
        // presenter itself.
        view.interactableDelegate = presenter::getIfActive

        val appComponent = RiderApplication.appComponent()

        val component =
            DaggerPaymentProfileListBuilder_PaymentProfileListComponent.factory()
                .create(
                    appComponent,
                    dependency,
                    presenter,
                    viewPresenter,
                    view,
                    initParams,
                )
        component.injectListener(viewPresenter)
        return component.router
    }

    override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup?): PaymentProfileListView {
        // attachToRoot is false, so the view comes back unattached. The cast throws if the
        // layout's root is not a PaymentProfileListView.
        return inflater.inflate(
            R.layout.payment_profile_list_view,
            viewGroup,
            false,
        ) as PaymentProfileListView
    }

    /**
     * paymentProfileFilter maps each profile to an ItemDisplayMode; both it and
     * preselectedProfileId may be null.
     */
    data class InitParams(
        val style: PaymentProfileListPresenter.SelectionMode,
        val showNewPaymentProfile: Boolean,
        val hideProfileIfPersonalOnly: Boolean,
        val preselectedProfileId: String?,
        val paymentProfileFilter: ((PaymentProfileDTO) -> PaymentProfileListPresenter.ItemDisplayMode)?
    )

    /**
     * Besides the map view dependencies, the parent must supply a SelectedProfileListener.
     */
    interface PaymentProfileListDependency : NamedMapViewDependencies {
        val listenerBuilder: PaymentProfileListPresenter.SelectedProfileListener
    }

    /**
     * Extends the dependency interfaces of the selector, detail, creator and verification
     * builders, so this component can serve as their parent dependency.
     */
    interface PaymentProfileListComponent : ActionableRouter,
        NamedMapViewComponent,
        PaymentOptionSelectorDependency,
        PaymentProfileDetailBuilder.ParentComponent,
        BusinessPaymentProfileCreatorBuilder.Parent,
        BusinessPaymentProfileVerificationBuilder.Dependency
}
