/*
 * Routes the vehicle selector as a VCNCViewRouter with its last flag set to false. It also keeps
 * what opening the vehicle creator child needs: a builder made from the selector's dependencies
 * and a holder for the creator's router.
 */
package kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector

import app.menu.vehiclecreator.VehicleCreatorBuilder
import app.vehicle.selector.VehicleSelectorViewFactory
import app.vehicle.selector.VehicleSelectorInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorRouter
import lib.ribs.router.holder.RouterHolder

class VehicleSelectorRouter(
  view: VehicleSelectorView,
  interactor: VehicleSelectorInteractor,
  dependencies: VehicleSelectorViewFactory.VehicleSelectorDependencies
) : VCNCViewRouter<VehicleSelectorView, VehicleSelectorInteractor, VehicleSelectorViewFactory.VehicleSelectorDependencies>(view, interactor, dependencies, false) {
  val vehicleCreatorBuilder: VehicleCreatorBuilder = VehicleCreatorBuilder(dependencies)
  /**
   * Starts holding no router, and being a var, the holder itself can be swapped as well as its
   * content.
   */
  var vehicleCreatorRouter: RouterHolder<VehicleCreatorRouter> = RouterHolder(null)
}
