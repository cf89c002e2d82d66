/*
 * Calls confirmSelection on the view's interactable, or does nothing when interactable is null.
 */
package app.vehicle.selector

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class InteractableConfirmAction(
    private val view: VehicleSelectorView,
) : () -> Unit {
    override fun invoke() {
        view.interactable?.confirmSelection()
    }
}
