/*
 * Turns a vehicle gear type into its localized label and writes it to the creator view's gear type
 * field. AUTO and MANUAL each map to their own string resource, and a null type throws
 * NoWhenBranchMatchedException before the field is touched.
 */
package app.menu.vehiclecreator

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView

class GearTypeBinder(private val view: VehicleCreatorView) : (UserVehicleDTO.GearType?) -> Unit {
    override fun invoke(type: UserVehicleDTO.GearType?) {
        view.gearTypeField.text = (
            when (type) {
                UserVehicleDTO.GearType.AUTO -> view.context.getString(R.string.vehicle_gear_type_auto)
                UserVehicleDTO.GearType.MANUAL -> view.context.getString(R.string.vehicle_gear_type_manual)
                // A missing gear type is not expected here
                null -> throw NoWhenBranchMatchedException()
            }
        )
    }
}
