package app.rider.api


import app.rider.api.RideContext as RiderRepository
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.server.UserRequestAlternativeRideResult

internal class AlternativeRideConsumer(val repository: RiderRepository) : Consumer<UserRequestAlternativeRideResult> {
    override fun accept(result: UserRequestAlternativeRideResult) {
        // A result without a ride changes nothing. Otherwise preferences are updated before the
        // ride is put in the scheduled-ride store.
        val ride = result.ride ?: return
        repository.prefs.rideHandler.updateRide(ride)
        repository.prefs.notificationHandler.update(ride)
    }
}
