/*
 * Maps a vehicle-manufacturers server result to its list of manufacturer names for a reactive map
 * step.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListVehicleManufacturersResult

internal object VehicleManufacturersExtractor : Function<UserListVehicleManufacturersResult, List<String>> {
    override fun apply(result: UserListVehicleManufacturersResult): List<String> {
        return result.manufacturers
    }
}
