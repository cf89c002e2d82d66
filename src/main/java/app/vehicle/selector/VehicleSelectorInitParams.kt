/*
 * Startup arguments: the vehicle id to preselect, or null for none.
 */
package app.vehicle.selector

data class VehicleSelectorInitParams(
    val selectedVehicleId: String?,
)
