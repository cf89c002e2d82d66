/*
 * Returns the wrapped interactor through getIfActive, so callers get a nullable interactor.
 */
package app.vehicle.selector

import app.rib.actionable.getIfActive

class ActiveInteractorGetter(
    private val interactor: VehicleSelectorInteractor,
) : () -> VehicleSelectorInteractor? {
    override fun invoke(): VehicleSelectorInteractor? {
        return interactor.getIfActive()
    }
}
