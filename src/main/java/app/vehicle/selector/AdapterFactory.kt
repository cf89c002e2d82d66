/*
 * Builds a VehicleSelectorAdapter preselecting the id from the view's presenter initParams, which
 * must already be assigned.
 */
package app.vehicle.selector

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class AdapterFactory(
    private val view: VehicleSelectorView,
) : () -> VehicleSelectorAdapter {
    override fun invoke(): VehicleSelectorAdapter {
        return VehicleSelectorAdapter(view.presenter.initParams.selectedVehicleId)
    }
}
