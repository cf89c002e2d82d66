/*
 * Builds the vehicle selector RIB. It inflates the view, then creates the interactor and a
 * presenter that shares the interactor's Presenting state. It gives the view that presenter and an
 * ActiveInteractorGetter for reaching the interactor. Last, it creates the Dagger component with
 * these objects and returns the component's router. ParentComponent declares what the parent must
 * supply, including the listener that receives the confirmed vehicle.
 */
package app.vehicle.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import app.menu.vehiclecreator.VehicleCreatorBuilder
import app.rib.actionable.ActionableRouter
import com.uber.rib.core.ViewBuilder
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorRouter
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class VehicleSelectorViewFactory(
    buildParams: ParentComponent,
) : ViewBuilder<VehicleSelectorView, VehicleSelectorRouter, VehicleSelectorViewFactory.ParentComponent>(buildParams) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): VehicleSelectorView {
        return inflater.inflate(
            R.layout.vehicle_selector_view,
            parentViewGroup,
            false,
        ) as VehicleSelectorView
    }

    fun build(parentViewGroup: ViewGroup, initParams: VehicleSelectorInitParams): VehicleSelectorRouter {
        val view = createView(parentViewGroup)
        val interactor = VehicleSelectorInteractor()
        val presenter = VehicleSelectorPresenter(interactor.presenting)
        view.presenter = presenter
        // View callbacks reach the interactor only through this getter, not through a direct
        // reference.
        view.interactableDelegate = ActiveInteractorGetter(interactor)
        val component = DaggerVehicleSelectorComponent(
            RiderApplication.getAppComponent(), dependency, interactor, presenter, view, initParams,
            VehicleSelectorComponentBuilder,
        )
        component.injectRouterDependency(presenter)
        return component.routerProvider.get()
    }

    /** The vehicle selector component's (empty) builder. */
    object VehicleSelectorComponentBuilder

    interface VehicleSelectorDependencies : ActionableRouter, VehicleCreatorBuilder.VehicleCreatorDependency

    interface ParentComponent : MapViewDependencies {
        val vehicleSelectorListener: VehicleSelectorInteractor.Listener
    }
}
