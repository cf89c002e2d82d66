/*
 * Consumer that, on any value, drops from prefs.userVehicles every vehicle whose id equals
 * vehicleId.
 */
package app.rider.api


import app.rider.api.RideContext as RiderRepository
import io.reactivex.rxjava3.functions.Consumer

class VehicleDeleteHandler<T>(
    val owner: RiderRepository,
    val vehicleId: String,
) : Consumer<T> {
    override fun accept(t: T) {
        val userVehicles = owner.prefs.userVehicles
        // For example, ids [a, b, a] with vehicleId a leave [b]; when nothing matches, the same
        // contents are written back.
        userVehicles.value =
            userVehicles.value.filter { vehicle -> vehicle.id != vehicleId }
    }
}
