/*
 * Wraps a chosen gear type in an Optional, the form GearTypeSelectorFunction reads the current
 * choice in.
 */
package app.menu.vehiclecreator

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserVehicleDTO.GearType

object GearTypeToOptionalMapper : Function<GearType, Optional<GearType>> {
    override fun apply(gear: GearType): Optional<GearType> {
        return Optional(gear)
    }
}
