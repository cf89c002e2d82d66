/*
 * Builds the payment option selector screen and returns its router. createRouter inflates the view
 * and creates the interactor. It then creates a presenter that shares the interactor's
 * PresentingState, so the interactor writes the state and the view reads it. Next it builds the
 * component from the app component, the parent's dependency and these instances, and runs the
 * listener injection before the router is handed back. The nested component also acts as the
 * dependency for the payment option list child and the verification child, which the interactor
 * attaches later.
 */
package app.payment.option.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import payment.option.PaymentOption
import payment.option.PaymentOptionId
import payment.option.list.PaymentOptionListBuilder
import payment.option.list.PaymentOptionListInteractor
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.rider.api.AppComponent
import dagger.BindsInstance
import dagger.Component
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView
import com.uber.rib.core.ViewBuilder

/** Entry point for building the RIB; also declares its initialization parameters. */
class PaymentOptionSelectorBuilder(
        dependency: PaymentOptionSelectorDependency
) : ViewBuilder<PaymentOptionSelectorView, PaymentOptionSelectorRouter, PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency>(dependency) {

    /**
     * attachToRoot is false so the router can attach the view itself; the cast only succeeds if
     * the layout's root element is a PaymentOptionSelectorView.
     */
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): PaymentOptionSelectorView =
            inflater.inflate(R.layout.payment_option_selector_view, parent,
                    false) as PaymentOptionSelectorView

    fun createRouter(
            parentViewGroup: ViewGroup,
            initParams: InitParams
    ): PaymentOptionSelectorRouter {
        // The view must exist before the component is built, because the component binds this
        // exact view instance.
        val view = createView(parentViewGroup)
        val interactor = PaymentOptionSelectorInteractor()
        // Passing interactor.presenting forces the interactor's lazy state here, so the presenter
        // and interactor hold one shared PresentingState.
        val presenter = PaymentOptionSelectorPresenter(interactor.presenting)
        view.presenter = presenter
        // The view gets a function reference to getIfActive bound to this interactor, not the
        // interactor itself.
        view.interactableDelegate = interactor::getIfActive

        val component = app.payment.option.selector.PaymentOptionSelectorComponent(
                RiderApplication.appComponent(), dependency, interactor, presenter, view, initParams)

        // This runs before the router is returned, so the presenter is wired before any caller can
        // attach the router.
        component.injectSelectorListener(presenter)

        return component.router
    }

    /**
     * preselectedPaymentOptionId is compared with the current selection on exit;
     * showOnlyPaymentMethod and paymentOptionFilter are forwarded to the list child.
     */
    data class InitParams(
            val preselectedPaymentOptionId: PaymentOptionId?,
            val showOnlyPaymentMethod: Boolean = false,
            val title: String? = null,
            val paymentOptionFilter: ((PaymentOption) -> PaymentOptionListInteractor.Visibility)? = null
    )

    /**
     * interactorListener is the parent's callback for a confirmed selection or exit.
     */
    interface PaymentOptionSelectorDependency : MapViewDependencies {
        val interactorListener: PaymentOptionSelectorInteractor.PaymentOptionSelectorListener
    }

    /**
     * The component draws on both the app-wide graph and the parent's dependency, and is handed on
     * as the dependency for the list and verification children.
     */
    @Component(dependencies = [AppComponent::class, PaymentOptionSelectorDependency::class])
    interface PaymentOptionSelectorComponent :
            ActionableRouter,
            PaymentOptionListBuilder.Component,
            BusinessPaymentProfileVerificationBuilder.Dependency {

        fun injectSelectorListener(presenter: PaymentOptionSelectorPresenter)

        val router: PaymentOptionSelectorRouter

        /**
         * Bound instances become injectable as-is; the two dependency setters supply the graphs
         * the component reads from.
         */
        @Component.Builder
        interface Builder {

            @BindsInstance
            fun initParams(initParams: InitParams): Builder

            fun paymentOptionSelectorDependency(dependency: PaymentOptionSelectorDependency): Builder

            fun appComponent(appComponent: AppComponent): Builder

            @BindsInstance
            fun customView(customView: PaymentOptionSelectorView): Builder

            @BindsInstance
            fun actions(interactor: PaymentOptionSelectorInteractor): Builder

            @BindsInstance
            fun presenter(presenter: PaymentOptionSelectorPresenter): Builder

            fun build(): PaymentOptionSelectorComponent
        }
    }

}
