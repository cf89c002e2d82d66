/*
 * Assembles the area selector: it inflates the layout, creates a fresh presenter and state, wires
 * both into the view, and hands them with the parent dependency to a component whose router
 * provider yields the router. The parent must expose map view dependencies plus the listener that
 * hears the chosen area.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.areaselector

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector.VehicleAreaSelectorRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector.VehicleAreaSelectorView

class AreaSelectorViewFactory(dependency: AreaSelectorViewFactory.AreaSelectorParent)
    : ViewBuilder<VehicleAreaSelectorView, VehicleAreaSelectorRouter, AreaSelectorViewFactory.AreaSelectorParent>(
        dependency
) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): VehicleAreaSelectorView {
        // The cast throws ClassCastException if the layout's root is not a
        // VehicleAreaSelectorView.
        return inflater.inflate(R.layout.vehicle_area_selector_view, parentViewGroup, false) as VehicleAreaSelectorView
    }

    fun build(parentViewGroup: ViewGroup): VehicleAreaSelectorRouter {
        val view = createView(parentViewGroup)
        val interactor = AreaSelectorPresenter()
        // The state gets its own AreaList instance, separate from the one the presenter builds
        // lazily.
        val state = AreaSelectorState(AreaSelectorPresenter.AreaList())
        view.presenter = state
        // The view reaches the interactor only through this delegate, which returns whatever
        // getIfActive yields.
        view.interactableDelegate = AreaIfActiveFunctionReference(interactor)
        return AreaSelectorComponent(RiderApplication.getAppComponent(), dependency, interactor, state, view, AreaSelectorDependencies)
            .routerProvider.get()
    }

    interface AreaSelectorBuilder : ActionableRouter {

    }

    interface AreaSelectorParent : MapViewDependencies {

        val listener: AreaSelectorPresenter.AreaSelectionListener
    }

    object AreaSelectorDependencies {

    }
}
