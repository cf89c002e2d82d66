/*
 * Builds the model field's label by joining the pair's first string and the model's name with one
 * space, so a pair of "A" and a model named "B" shows "A B".
 */
package app.menu.vehiclecreator

import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView

class VehicleModelLabelBinder(private val view: VehicleCreatorView) : (Pair<String, UserListVehicleModelsResult.VehicleModel>) -> Unit {
    override fun invoke(modelAndManufacturer: Pair<String, UserListVehicleModelsResult.VehicleModel>) {
        view.modelField.text = (listOf(modelAndManufacturer.first, modelAndManufacturer.second.name).joinToString(" "))
    }
}
