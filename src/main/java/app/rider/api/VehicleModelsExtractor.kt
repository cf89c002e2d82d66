/*
 * Maps a vehicle-models server result to its list of VehicleModel entries, so a reactive chain
 * emits just the models.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult.VehicleModel
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult

internal object VehicleModelsExtractor : Function<UserListVehicleModelsResult, List<VehicleModel>> {
    override fun apply(result: UserListVehicleModelsResult): List<VehicleModel> {
        return result.models
    }
}
