/*
 * Routes the vehicle creator screen and, when constructed, builds two child view factories, one
 * for manufacturer selection and one for area selection, from the same component. Child routers
 * are placed into a given view holder through attachChildToContainer.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator

import app.menu.vehiclecreator.VehicleCreatorBuilder
import app.menu.vehiclecreator.VehicleCreatorInteractor
import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorViewFactory
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorViewFactory
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class VehicleCreatorRouter(
    view: VehicleCreatorView,
    interactor: VehicleCreatorInteractor,
    component: VehicleCreatorBuilder.VehicleCreatorComponent
) : VCNCScreenRouter<VehicleCreatorView, VehicleCreatorInteractor, VehicleCreatorBuilder.VehicleCreatorComponent>(view, interactor, component, true) {

    val childBuilder: ManufacturerSelectorViewFactory = ManufacturerSelectorViewFactory(component)
    val secondChildBuilder: AreaSelectorViewFactory = AreaSelectorViewFactory(component)

    /**
     * Returns the same instance as childBuilder, not a new factory.
     */
    val manufacturerSelectorBuilder: ManufacturerSelectorViewFactory get() = childBuilder

    /**
     * Attaches a child router and places its view in the given container.
     */
    fun <R : com.uber.rib.core.Router<*, *>> attachChildToContainer(child: R, container: kr.co.talvatix.libs.android.rib.ViewGroupHolder) =
        attachChild(child, container)
}
