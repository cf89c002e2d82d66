/*
 * Builds and shows a bottom selector listing the seat counts a vehicle model offers, with the
 * current count preselected. It returns the selector's selections, each paired with the selector.
 */
package app.menu.vehiclecreator

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult.VehicleModel
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView

internal class SeatsSelectorFunction(private val view: VehicleCreatorView) : Function<Any, Any> {

    override fun apply(wrapper: Any): Any {
        // Expects a Triple of an ignored first value, the current seats as an Optional Int, and a
        // VehicleModel; other types make the casts throw.
        val (_, selectedValue, model) = wrapper as Triple<*, *, *>

        val availableSeats = (model as VehicleModel).availableSeats

        val items = availableSeats.map {
            VehicleCreatorView.SeatsItem(it, view.context)
        }
        // For a model offering 4 and 7 seats with Optional(7) current, the 7 item is preselected;
        // Optional(null) or an unlisted count preselects nothing.
        val options = BottomSelectorView(
                view.context,
                items,
                view.context.getString(R.string.vehicle_creator_seats_selector_title),
                view.context.getString(R.string.vehicle_creator_selector_confirm),
                items.find { it.value == (selectedValue as Optional<Int>).value })
        view.addView(options)
        options.parentContainer = view
        return options.selectedItem.map(SeatSelectionPairMapper(options))
    }
}
