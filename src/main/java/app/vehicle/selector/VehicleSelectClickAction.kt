/*
 * Publishes the clicked row's vehicle id to the adapter's selectedVehicleRelay, which restyles
 * every bound vehicle row.
 */
package app.vehicle.selector

import kr.co.talvatix.tada.model.UserVehicleDTO

class VehicleSelectClickAction(
    private val holder: VehicleSelectorAdapter.VehicleViewHolder,
    private val vehicle: UserVehicleDTO,
) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        holder.adapter.selectedVehicleRelay.accept(vehicle.id)
    }
}
