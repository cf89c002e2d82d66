/*
 * User actions of the vehicle management screen, which VehicleManagementInteractor implements.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

interface VehicleManagementActions {
  fun openVehicleCreator()
  fun showDeleteConfirmation(vehicleId: String)
  fun onAddButtonClick()
}
