/*
 * Pushes every vehicle location into the owner's listener vehicleLocationSubject, with no id check
 * unlike RideUpdateAction.
 */
package app.di

import kr.co.talvatix.tada.model.VehicleLocation

class VehicleLocationUpdateAction(private val owner: RideStateObserver<*>) : (VehicleLocation) -> Unit {
    override fun invoke(vehicleLocation: VehicleLocation) {
        owner.let {
            it.listener.apply {
                vehicleLocationSubject.onNext(vehicleLocation)
            }
        }
    }
}
