/*
 * Shows a seat count through the vehicle_seats_format string; when the optional's value is null,
 * let is skipped and the seats field text is set to null.
 */
package app.menu.vehiclecreator

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView

class SeatsBinder(private val view: VehicleCreatorView) : (Optional<Int>) -> Unit {
    override fun invoke(seatsOrNone: Optional<Int>) {
        view.seatsField.text = (
            seatsOrNone.value?.let {
                view.context.getString(R.string.vehicle_seats_format, it)
            }
        )
    }
}
