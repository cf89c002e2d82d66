/*
 * Opens the vehicle creator through the view's interactable for each Unit received, and does
 * nothing while interactable is null.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView

class CreatorOpenHandler(
  private val view: VehicleManagementView
) : (Unit) -> Unit {
  override fun invoke(v: Unit) {
    view.interactable?.openVehicleCreator()
  }
}
