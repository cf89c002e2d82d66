/*
 * Builds the vehicle management screen by inflating its layout. It also declares what its parent
 * and its component must provide.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import app.menu.vehiclecreator.VehicleCreatorBuilder
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView

class VehicleManagementBuilder(
  parent: VehicleManagementParent
) : ViewBuilder<VehicleManagementView, VehicleManagementRouter, VehicleManagementBuilder.VehicleManagementParent>(parent) {

  object BuilderHolder

  /**
   * The layout's root must be a VehicleManagementView, or the cast throws. It is inflated without
   * attaching, so the caller adds it to the container.
   */
  override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): VehicleManagementView =
    inflater.inflate(R.layout.vehicle_management_view, container, false) as VehicleManagementView

  interface VehicleManagementParent : MapViewDependencies

  /**
   * The component serves both as an actionable router and as the dependency source for the vehicle
   * creator builder.
   */
  interface VehicleManagementComponent : ActionableRouter,
    VehicleCreatorBuilder.VehicleCreatorDependency
}
