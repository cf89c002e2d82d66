/*
 * Exposes the interactor as a plain function that returns it through getIfActive.
 */
package app.ride.request.factory.schedule

import app.rib.actionable.getIfActive

class GetIfActiveFunction(private val interactor: ScheduledRideTimePickerInteractor) : () -> ScheduledRideTimePickerInteractor? {
    override fun invoke(): ScheduledRideTimePickerInteractor? = interactor.getIfActive()
}
