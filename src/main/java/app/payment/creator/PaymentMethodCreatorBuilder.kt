/*
 * Builds the payment method creator screen by inflating the view, creating the interactor and a
 * presenter over the interactor's presentation state, and wiring both into the view. It then
 * builds a component from the app component, the parent dependency, these objects and the init
 * params, and takes the router from it. The parent dependency supplies the Listener that hears the
 * outcome. It also supplies, through the map getters, the objects handed to the view.
 */
package app.payment.creator

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import app.webbrowser.di.WebBrowserBuilder.WebBrowserDependency
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView
import com.uber.rib.core.ViewBuilder

class PaymentMethodCreatorBuilder(dependency: Dependency) :
    ViewBuilder<PaymentMethodCreatorView, PaymentMethodCreatorRouter, PaymentMethodCreatorBuilder.Dependency>(dependency) {

    fun build(
        parentViewGroup: ViewGroup,
        initParams: InitParams
    ): PaymentMethodCreatorRouter {
        val _view = createView(parentViewGroup)
        val interactor = PaymentMethodCreatorInteractor()
        // The presenter wraps the same PresentationState instance the interactor writes to, so
        // values the interactor emits reach the view without further wiring.
        val presenter = PresenterHolder(interactor.state)
        _view.presenter = presenter
        // The view calls its actions through the interactor's getIfActive instead of holding the
        // interactor itself.
        _view.interactableDelegate = interactor::getIfActive
        _view.keyboardHeightDetector = dependency.notificationRouter
        _view.focusEater = dependency.preferences
        val component = PaymentMethodCreatorComponent(
            RiderApplication.appComponent(), dependency, interactor, presenter, _view, initParams)
        // The presenter is injected before the router is fetched, so it is complete by the time
        // the caller receives the router.
        component.injectListener(presenter)
        return component.routerProvider.get()
    }

    override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup?): PaymentMethodCreatorView {
        return inflater.inflate(
            R.layout.payment_method_creator_view,
            viewGroup,
            false) as PaymentMethodCreatorView
    }

    interface Dependency : MapViewGetters {
        val listener: PaymentMethodCreatorInteractor.Listener
    }

    interface Component : ActionableRouter, WebBrowserDependency

    /**
     * Options chosen by the parent; they are passed into the component together with the other
     * objects built above.
     */
    data class InitParams(
        val isSkipEnabled: Boolean
    )
}
