package app.rider.api


import app.rider.api.RideContext as RiderRepository
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.server.UserCancelRideResult

internal class RideCancelConsumer(val repository: RiderRepository) : Consumer<UserCancelRideResult> {
    override fun accept(result: UserCancelRideResult) {
        // A result without a ride is ignored. Only the ride preferences are updated, not
        // the scheduled-ride store.
        val ride = result.ride ?: return
        repository.prefs.rideHandler.updateRide(ride)
    }
}
