/*
 * Wires up the payment option list screen. build creates its interactor and passes it to a
 * component along with the app component, the parent dependency, the view group and the start
 * parameters; the component's router provider returns the router.
 */
package payment.option.list

import android.view.ViewGroup
import app.payment.method.list.presenter.PaymentMethodListBuilder.PaymentMethodListParent
import app.payment.profile.PaymentProfileListBuilder.PaymentProfileListDependency
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.option.list.PaymentOptionListRouter
import payment.option.PaymentOption
import payment.option.PaymentOptionId
import com.uber.rib.core.Builder

@Suppress("unused")
class PaymentOptionListBuilder(
    dependency: PaymentOptionListBuilder.Component,
) : Builder<PaymentOptionListRouter, PaymentOptionListBuilder.Component>(dependency) {

    fun build(
        parentViewGroup: ViewGroup,
        initParams: InitParams?,
    ): PaymentOptionListRouter {
        // A new interactor is made on each build, so each router gets its own selection state.
        val interactor =
            PaymentOptionListInteractor()
        val appComponent = RiderApplication.appComponent()
        return PaymentOptionListComponent(appComponent, dependency, interactor, parentViewGroup, initParams)
            .routerProvider.get()
    }

    interface ParentComponent :
        PaymentMethodListParent,
        PaymentProfileListDependency,
        ActionableRouter

    /**
     * What the parent must supply; listener is the target of the interactor's selection and
     * list-type callbacks.
     */
    interface Component : MapViewDependencies {
        val listener: PaymentOptionListInteractor.Listener
    }

    /**
     * preselectedPaymentOptionId applies only until a first selection value is emitted.
     * showOnlyPaymentMethod pins the method list. paymentOptionFilter is asked about each item,
     * wrapped as a PaymentOption.
     */
    data class InitParams(
        val style: PaymentOptionListInteractor.Style,
        val preselectedPaymentOptionId: PaymentOptionId? = null,
        val showOnlyPaymentMethod: Boolean = false,
        val paymentOptionFilter: ((PaymentOption) -> PaymentOptionListInteractor.Visibility)? = null,
    )
}
