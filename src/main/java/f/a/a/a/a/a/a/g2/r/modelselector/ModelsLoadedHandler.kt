/*
 * Puts a loaded model list into the selector view's adapter and redraws the whole list.
 */
package f.a.a.a.a.a.a.g2.r.modelselector

import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorView

class ModelsLoadedHandler(
  private val selectorView: ModelSelectorView
) : (List<UserListVehicleModelsResult.VehicleModel>) -> Unit {
  override fun invoke(models: List<UserListVehicleModelsResult.VehicleModel>) {
    // Adds one null entry after the models, so three models give four rows and an empty list gives
    // one null row.
    selectorView.adapter.models = models + listOf(null)
    selectorView.adapter.notifyDataSetChanged()
  }
}
