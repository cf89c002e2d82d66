/*
 * Passes a chosen vehicle id to the view's interactable, or does nothing when interactable is
 * null.
 */
package app.vehicle.selector

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class InteractableSelectAction(
    private val view: VehicleSelectorView,
) : (String) -> Unit {
    override fun invoke(vehicleId: String) {
        view.interactable?.selectVehicle(vehicleId)
    }
}
