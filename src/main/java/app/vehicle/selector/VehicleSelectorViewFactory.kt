package app.vehicle.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorRouter
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class VehicleSelectorViewFactory(
    buildParams: ParentComponent,
) : ViewBuilder<VehicleSelectorView, VehicleSelectorRouter, VehicleSelectorViewFactory.ParentComponent>(buildParams) {
    /**
     * attachToRoot is false because the router attaches the view. The cast throws
     * ClassCastException if the layout root is not a VehicleSelectorView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): VehicleSelectorView {
        return inflater.inflate(
            R.layout.vehicle_selector_view,
            parentViewGroup,
            false,
        ) as VehicleSelectorView
    }

    interface VehicleSelectorDependencies : ActionableRouter, VehicleCreatorDependencies

    /**
     * The parent must supply vehicleSelectorListener in addition to the map dependencies.
     */
    interface ParentComponent : MapViewDependencies {
        val vehicleSelectorListener: VehicleSelectorInteractor.Listener
    }
}
