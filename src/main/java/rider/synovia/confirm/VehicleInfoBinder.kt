/*
 * Renders the vehicle section from an optional vehicle and a hasFull flag, and marks the section
 * as an error whenever no vehicle is present.
 */
package rider.synovia.confirm

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView

internal class VehicleInfoBinder(private val view: SynoviaConfirmView) : (Pair<Optional<UserVehicleDTO>, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Optional<UserVehicleDTO>, Boolean>) {
        val (vehiclebox, hasFull) = pair
        val vehicle = vehiclebox.value
        if (vehicle != null) {
            // Manufacturer, model and license plate are joined with single spaces, so "A", "B" and
            // "12" give "A B 12".
            view.vehicleSection.description = listOf(vehicle.manufacturer, vehicle.model, vehicle.licensePlate).joinToString(" ")
            view.vehicleSection.hasError = false
        } else {
            // With no vehicle, hasFull selects the not-selected text and false selects the empty
            // text. Both cases set the error flag.
            view.vehicleSection.description = view.context.getString(
                if (hasFull) R.string.synovia_confirm_vehicle_not_selected else R.string.synovia_confirm_vehicle_empty
            )
            view.vehicleSection.hasError = true
        }
    }
}
