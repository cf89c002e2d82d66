/*
 * Enables or disables the selector's confirm button to match the Boolean it is called with.
 */
package app.vehicle.selector

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class ConfirmEnabledCallback(private val selectorView: VehicleSelectorView)
    : Function1<Boolean, Unit> {
    override fun invoke(isEnabled: Boolean) {
        VehicleSelectorView.confirmButtonOf(selectorView).isEnabled = isEnabled
    }
}
