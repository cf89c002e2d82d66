package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.menu.child.ChildViewFactory
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorViewFactory
import app.rib.actionable.ActionableRouter
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorView

class ManufacturerSelectorViewFactory(dependency: ManufacturerSelectorViewFactory.ManufacturerSelectorParent)
    : ViewBuilder<ManufacturerSelectorView, ManufacturerSelectorRouter, ManufacturerSelectorViewFactory.ManufacturerSelectorParent>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): ManufacturerSelectorView {
        // The cast throws ClassCastException if the layout root is not a ManufacturerSelectorView.
        // The view is not attached to the parent here.
        return inflater.inflate(R.layout.manufacturer_selector_view, parentViewGroup, false) as ManufacturerSelectorView
    }

    /**
     * Any type implementing this must also meet ModelSelectorViewFactory.ModelSelectorComponent
     * and ChildViewFactory.ChildParent.
     */
    interface ManufacturerSelectorBuilder : ActionableRouter, ModelSelectorViewFactory.ModelSelectorComponent, ChildViewFactory.ChildParent

    object ManufacturerSelectorDependencies {


    }

    interface ManufacturerSelectorParent : MapViewDependencies {

        /**
         * Supplied by the builder's parent and receives the selected manufacturer.
         */
        val listener: ManufacturerSelectorPresenter.ManufacturerSelectedListener
    }

}
