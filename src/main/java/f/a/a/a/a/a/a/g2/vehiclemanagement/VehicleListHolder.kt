/*
 * Wraps the interactor's vehicle list state, exposed to Java as a plain public field.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

class VehicleListHolder(
  @JvmField val presenting: VehicleManagementInteractor.VehicleListState
)
