package app.rider.api


import app.rider.api.RideContext as RiderRepository
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.server.UserCancelRideResult

internal class RideCancelConsumer<T>(val repository: RiderRepository) : Consumer<UserCancelRideResult> {
    override fun accept(result: UserCancelRideResult) {
        // A result without a ride is ignored. Only the ride preferences are updated, not
        // rideStore.
        val ride = result.ride ?: return
        repository.preferences.rideHandler.handleRide(ride)
    }
}
