package app.rider.api


import app.rider.api.RideContext as RiderRepository
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.server.UserRequestAlternativeRideResult

internal class AlternativeRideConsumer<T>(val repository: RiderRepository) : Consumer<UserRequestAlternativeRideResult> {
    override fun accept(result: UserRequestAlternativeRideResult) {
        // A result without a ride changes nothing. Otherwise preferences are updated before the
        // ride is put in rideStore.
        val ride = result.ride ?: return
        repository.preferences.rideHandler.handleRide(ride)
        repository.rideStore.putRide(ride, null)
    }
}
