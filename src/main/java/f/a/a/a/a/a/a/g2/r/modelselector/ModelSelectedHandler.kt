/*
 * Passes a model choice to the selector view's interactable. A present value selects that model,
 * and an empty Optional opens the custom form. Nothing happens while interactable is null.
 */
package f.a.a.a.a.a.a.g2.r.modelselector

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorView

class ModelSelectedHandler(private val selectorView: ModelSelectorView) :
  (Optional<UserListVehicleModelsResult.VehicleModel>) -> Unit {
  override fun invoke(optional: Optional<UserListVehicleModelsResult.VehicleModel>) {
    if (optional.isPresent) {
      selectorView.interactable?.selectModel(optional.value!!)
    } else {
      selectorView.interactable?.showCustomForm()
    }
  }
}
