/*
 * Turns the interactor's getIfActive result into a no-argument function, which the builder hands
 * to IgnoredWhenInactiveActions.
 */
package app.menu.vehiclecreator

import app.rib.actionable.getIfActive

class InteractorGetIfActiveFunction(private val interactor: VehicleCreatorInteractor) : Function0<VehicleCreatorInteractor?> {
    override fun invoke(): VehicleCreatorInteractor? {
        return interactor.getIfActive()
    }
}
