/*
 * Keeps only the model from a manufacturer-and-model pair, dropping the manufacturer name: for a
 * pair of name and model it returns the model.
 */
package app.menu.vehiclecreator

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult

internal object VehicleModelMapper : Function<Pair<String, UserListVehicleModelsResult.VehicleModel>, UserListVehicleModelsResult.VehicleModel> {
    override fun apply(pair: Pair<String, UserListVehicleModelsResult.VehicleModel>): UserListVehicleModelsResult.VehicleModel {
        return pair.second
    }
}
