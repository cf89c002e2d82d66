/*
 * Builds and shows a bottom selector listing every gear type, with the current choice preselected,
 * and returns the selector's selections paired with the selector itself. The input must be a Pair
 * whose second element is an Optional gear type, or the casts throw.
 */
package app.menu.vehiclecreator

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO.GearType
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView

internal class GearTypeSelectorFunction(private val view: VehicleCreatorView) : Function<Any, Any> {
    override fun apply(pair: Any): Any {
        val selection = (pair as Pair<*, *>).second as Optional<GearType>
        val items = GearType.values().map {
            VehicleCreatorView.GearTypeItem(it, view.context)
        }
        // If no item's value equals the current gear type, including when the Optional holds null,
        // find yields null and nothing is preselected.
        val options = BottomSelectorView(
                view.context,
                items,
                view.context.getString(R.string.vehicle_creator_gear_type_selector_title),
                view.context.getString(R.string.vehicle_creator_selector_confirm),
                items.find { it.value == selection.value })
        view.addView(options)
        options.parentContainer = view
        // Each item the selector emits is paired with this selector by GearSelectionPairMapper.
        return options.selectedItem.map(GearSelectionPairMapper(options))
    }
}
