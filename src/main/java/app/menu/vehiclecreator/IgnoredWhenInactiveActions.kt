package app.menu.vehiclecreator

import kr.co.talvatix.tada.model.UserVehicleDTO

/**
 * The view's actions: the interactor while it is active; otherwise every action is dropped, as
 * the other selector views drop events while their interactor is inactive.
 */
class IgnoredWhenInactiveActions(
    private val activeInteractor: () -> VehicleCreatorActions?
) : () -> VehicleCreatorActions {
    override fun invoke(): VehicleCreatorActions = activeInteractor() ?: Ignored

    private object Ignored : VehicleCreatorActions {
        override fun openHelp() {}
        override fun selectGearType(gearType: UserVehicleDTO.GearType) {}
        override fun selectSeats(seats: Int) {}
        override fun openGearTypeSelector() {}
        override fun openAreaSelector() {}
        override fun close() {}
        override fun submit(licensePlate: String) {}
    }
}
