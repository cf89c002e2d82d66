package f.a.a.a.a.a.a.g2.r.modelselector

import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult

/**
 * What the model selector's view can ask of its interactor.
 */
interface ModelSelectorInteractable {
    fun onBack()

    fun selectModel(model: UserListVehicleModelsResult.VehicleModel)

    /**
     * The custom row: the user types a model that is not listed.
     */
    fun showCustomForm()
}
