/*
 * A no-argument function that returns whatever getIfActive yields for the held interactor, which
 * may be null.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import app.rib.actionable.getIfActive

class GetIfActiveReference(
  private val interactor: VehicleManagementInteractor
) :
    () -> VehicleManagementInteractor? {
  override fun invoke(): VehicleManagementInteractor? = interactor.getIfActive()
}
