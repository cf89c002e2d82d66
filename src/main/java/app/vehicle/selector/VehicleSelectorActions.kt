/*
 * Operations the selector view can trigger; VehicleSelectorInteractor implements all four.
 */
package app.vehicle.selector

interface VehicleSelectorActions {
    fun openVehicleCreator()
    fun close()
    fun selectVehicle(vehicleId: String)
    fun confirmSelection()
}
