/*
 * Builds the payment method list child. It inflates the view, creates a presenter and a
 * PresentingHolder over the presenter's state, and wires the holder and the presenter's
 * getIfActive into the view. It then assembles a component from the app component, the parent
 * dependency, these parts and the optional InitParams. The holder is injected before the router is
 * taken from the component.
 */
package app.payment.method.list.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.payment.creator.PaymentMethodCreatorBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListRouter
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListView

class PaymentMethodListBuilder(
    dependency: PaymentMethodListBuilder.PaymentMethodListParent
) : ViewBuilder<PaymentMethodListView, PaymentMethodListRouter, PaymentMethodListBuilder.PaymentMethodListParent>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): PaymentMethodListView {
        return inflater.inflate(R.layout.payment_method_list_view, parentViewGroup, false) as PaymentMethodListView
    }

    /**
     * The parts are created here by hand and passed into the component, instead of being provided
     * by it; params may be null.
     */
    fun build(
        parentViewGroup: ViewGroup,
        params: InitParams?
    ): PaymentMethodListRouter {
        val view = createView(parentViewGroup)
        val presenter = PaymentMethodListPresenter()
        val interactor = PresentingHolder(presenter.presenting)
        view.presenter = interactor
        view.interactableDelegate = presenter::getIfActive

        val component =
            app.payment.method.list.presenter.PaymentMethodListComponent(
                RiderApplication.appComponent(), dependency, presenter, interactor, view, params)

        // Injection runs before the router is requested, so the holder's fields are already set
        // when the router is obtained.
        component.injectPresenter(interactor)

        return component.routerProvider.get()
    }

    /**
     * Only style and showNewPaymentMethod are required. The preselected id and the per-item filter
     * default to null.
     */
    data class InitParams(
        val style: PaymentMethodListPresenter.SelectionMode,
        val showNewPaymentMethod: Boolean,
        val preselectedMethodId: String? = null,
        val paymentMethodFilter: ((PaymentMethodDTO) -> PaymentMethodListPresenter.ItemVisibilityState?)? = null
    )


    /**
     * Besides the map dependencies, a parent must supply the listener the list reports to.
     */
    interface PaymentMethodListParent : MapViewDependencies {
        fun getListener(): PaymentMethodListPresenter.PaymentMethodListListener
    }

    interface PaymentMethodListComponent : ActionableRouter, PaymentMethodCreatorBuilder.Dependency
}
