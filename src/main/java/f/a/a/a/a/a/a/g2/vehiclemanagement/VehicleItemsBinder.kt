/*
 * Rebuilds the management adapter's rows from a vehicle list and then redraws the whole list.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView

class VehicleItemsBinder(
  private val view: VehicleManagementView
) : (List<UserVehicleDTO>) -> Unit {
  override fun invoke(vehicles: List<UserVehicleDTO>) {
    // The rows are one header, then one row per vehicle in order, then one add row. Two vehicles
    // give four rows, and no vehicles give two.
    view.adapter.items = listOf(
      VehicleListAdapter.ListItem.HeaderItem
    ) + vehicles.map { VehicleListAdapter.ListItem.VehicleItem(it) } + listOf(
      VehicleListAdapter.ListItem.AddItem
    )
    view.adapter.notifyDataSetChanged()
  }
}
