/*
 * Shares the interactor's Presenting state; initParams is lateinit and must be assigned before it
 * is read.
 */
package app.vehicle.selector

class VehicleSelectorPresenter(
    val presenting: VehicleSelectorInteractor.Presenting,
) {
    lateinit var initParams: VehicleSelectorInitParams
}
