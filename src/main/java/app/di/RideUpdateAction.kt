/*
 * Pushes a ride into the owner's listener rideSubject only when its id equals that listener's
 * rideId; other rides are ignored.
 */
package app.di

import kr.co.talvatix.tada.model.RideDTO

class RideUpdateAction(private val owner: RideStateObserver<*>) : (RideDTO) -> Unit {
    override fun invoke(ride: RideDTO) {
        owner.let {
            it.listener.apply {
                if (rideId == ride.id) {
                    rideSubject.onNext(ride)
                }
            }
        }
    }
}
