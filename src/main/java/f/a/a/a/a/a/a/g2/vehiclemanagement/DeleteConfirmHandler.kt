/*
 * Takes a vehicle id and asks the view's interactable, if one is set, to show the delete
 * confirmation for it.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView

class DeleteConfirmHandler(
  private val view: VehicleManagementView
) : (String) -> Unit {
  override fun invoke(vehicleId: String) {
    view.interactable?.showDeleteConfirmation(vehicleId)
  }
}
