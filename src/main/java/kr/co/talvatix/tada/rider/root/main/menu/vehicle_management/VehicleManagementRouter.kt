/*
 * Router for the vehicle management screen that creates a vehicle creator child on demand and then
 * reuses it. The first call to getOrAttachVehicleCreator builds the child with
 * VehicleCreatorBuilder, attaches it into the screen view's parent and stores the returned holder.
 * Later calls return the router held there.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_management

import android.view.ViewGroup
import app.menu.vehiclecreator.VehicleCreatorBuilder
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleManagementBuilder
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleManagementInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorRouter
import lib.ribs.router.holder.RouterHolder

class VehicleManagementRouter(
    view: VehicleManagementView,
    interactor: VehicleManagementInteractor,
    component: VehicleManagementBuilder.VehicleManagementComponent
) : VCNCScreenRouter<VehicleManagementView, VehicleManagementInteractor
    , VehicleManagementBuilder.VehicleManagementComponent>(view, interactor, component, true) {
    val builder = VehicleCreatorBuilder(component)
    // Starts as a holder of null, so the first getOrAttachVehicleCreator call takes the
    // build-and-attach branch.
    var vehicleCreatorRouter: RouterHolder<VehicleCreatorRouter> = RouterHolder(null)

    // Reuses the attached vehicle creator, or builds and attaches a new one.
    fun getOrAttachVehicleCreator(): VehicleCreatorRouter {
        // The return inside run leaves the whole function with the new router. view.parent must be
        // a non-null ViewGroup, otherwise the cast throws before anything is built or attached.
        return vehicleCreatorRouter.router ?: run {
            val router = builder.build(view.parent as ViewGroup)
            vehicleCreatorRouter = attachChild(router, view.parent as ViewGroup)
            return router
        }
    }
}
