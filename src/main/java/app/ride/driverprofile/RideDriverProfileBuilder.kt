/*
 * Builds the driver profile screen: it inflates the view and creates the interactor and view
 * model. It then wires them together and builds the component that injects them and provides the
 * router. build() must run its steps in order: the view and interactor must exist before the
 * component that receives them, and the view model needs the interactor's Presenting value. The
 * parent component supplies both plain and named map view dependencies.
 */
package app.ride.driverprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import kr.co.talvatix.tada.rider.RiderApplication
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import app.rib.detach.ViewDetacher
import app.screen.transition.ScreenStackContract
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileRouter
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileView
import com.uber.rib.core.ViewBuilder

class RideDriverProfileBuilder(parent: ParentComponent) : ViewBuilder<RideDriverProfileView, RideDriverProfileRouter, RideDriverProfileBuilder.ParentComponent>(parent) {

    interface ParentComponent : MapViewDependencies
        , NamedMapViewDependencies

    public override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): RideDriverProfileView {
        // attachToRoot is false, so the view is returned detached and the router decides when to
        // add it.
        return inflater.inflate(R.layout.ride_driver_profile_view, parentViewGroup, false) as RideDriverProfileView
    }

    interface DriverProfileInteractor : ActionableRouter
    {
        // The component (RideDriverProfileComponentImpl) serves these under the names below.
        fun viewDetacher(): ViewDetacher
        fun screenStackContract(): ScreenStackContract

        // These properties expose the component's detacher and screen stack under the names
        // ActionableRouter expects.
        override val deviceInfo: ViewDetacher get() = viewDetacher()
        override val stateHolder: ScreenStackContract get() = screenStackContract()
    }

    /**
     * The parent view group is used only for inflation layout params, and initParams reaches both
     * the interactor and the view model through the component.
     */
    fun build(parentViewGroup: ViewGroup, initParams: DriverProfileInitParams): RideDriverProfileRouter {
        val view = createView(parentViewGroup)
        val interactor = DriverProfilePresenter()
        // Reading presentingLazy.value here creates the Presenting instance.
        val viewModel = DriverProfileViewModel(interactor.presentingLazy.value)
        view.presenter = viewModel
        // The view asks the interactor through getIfActive each time, so its calls are gated on
        // the interactor being active.
        view.interactableDelegate = interactor::getIfActive
        val component = RideDriverProfileComponentImpl(
            RiderApplication.getAppComponent(), dependency, interactor, viewModel, view, initParams
        )
        // The view model gets the same init params as the interactor.
        component.injectParent(viewModel)
        // The router comes from the component, which wires it to this interactor and view.
        return component.routerProvider.get()
    }
}
