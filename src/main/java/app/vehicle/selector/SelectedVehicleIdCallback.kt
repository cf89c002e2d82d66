/*
 * Forwards a present vehicle id to the adapter's selection relay; an empty Optional emits nothing.
 */
package app.vehicle.selector

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class SelectedVehicleIdCallback(private val selectorView: VehicleSelectorView)
    : Function1<Optional<String>, Unit> {
    override fun invoke(vehicleId: Optional<String>) {
        vehicleId.value?.let { vehicleId ->
            VehicleSelectorView.adapterOf(selectorView).selectedVehicleRelay.accept(vehicleId)
        }
    }
}
