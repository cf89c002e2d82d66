/*
 * Declares the actions the vehicle creator screen can trigger. The default methods are aliases
 * that forward to the abstract ones, so an implementer only supplies the seven abstract actions.
 */
package app.menu.vehiclecreator

import kr.co.talvatix.tada.model.UserVehicleDTO

interface VehicleCreatorActions {
    fun openHelp()
    fun selectGearType(gearType: UserVehicleDTO.GearType)
    fun selectSeats(seats: Int)
    fun openGearTypeSelector()
    fun openAreaSelector()
    fun close()
    fun submit(licensePlate: String)

    fun goBack() = close()

    /**
     * The manufacturer selector, which goes on to the model selector.
     */
    fun openModelSelector() = openGearTypeSelector()

    fun showInsuranceDetails() = openHelp()

    fun openLicenseAreaSelector() = openAreaSelector()

    fun confirm(licensePlate: String) = submit(licensePlate)
}
