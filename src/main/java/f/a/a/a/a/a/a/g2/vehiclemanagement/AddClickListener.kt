/*
 * Passes any click on its view to onAddButtonClick on the management view's interactable, and
 * drops it while interactable is null.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import android.view.View
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView

class AddClickListener(
  private val view: VehicleManagementView
) : View.OnClickListener {
  override fun onClick(v: View?) {
    view.interactable?.onAddButtonClick()
  }
}
