/*
 * Loads a new vehicle list into the selector adapter, rebuilds its rows and rebinds them all.
 */
package app.vehicle.selector

import app.vehicle.selector.VehicleSelectorAdapter.Item
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class VehicleListCallback(private val selectorView: VehicleSelectorView) : Function1<List<UserVehicleDTO>, Unit> {
    override fun invoke(vehicles: List<UserVehicleDTO>) {
        val adapter = VehicleSelectorView.adapterOf(selectorView)
        adapter.vehicles = vehicles
        // The rows are a header, one row per vehicle, then an add row, so two vehicles give four
        // items.
        adapter.items = listOf(Item.HeaderItem) + vehicles.map { Item.Vehicle(it) } + listOf(Item.AddItem)
        // 처음 목록을 받았을 때만 선택된 차량을 다시 알린다.
        if (!adapter.enabled) {
            val selectedVehicle = adapter.vehicles.find { it.id == adapter.selectedVehicleId }
            if (selectedVehicle != null) {
                adapter.selectedVehicleRelay.accept(selectedVehicle.id)
            }
            // This is set even when no vehicle matched, so later lists never re-announce the
            // selection.
            adapter.enabled = true
        }
        adapter.notifyDataSetChanged()
    }
}
