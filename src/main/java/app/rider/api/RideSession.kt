package app.rider.api

import app.di.RideRepository
import app.lifecycle.LifecycleEventSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent

/**
 * The ride's server event stream while the ride screen is active: subscribe() starts it, reset()
 * stops it. Changed rides are stored through the ride preferences (which feed the ride state),
 * vehicle locations are stored and pushed to the ride state, and alternative-ride suggestions go
 * to the ride state. The stream is retried after a failure; connectivityTracker tells whether it
 * is connected.
 */
class RideSession(
    val rideId: String,
    val repository: RideEventRepository,
    val prefs: PreferencesStore,
    val lifecycle: LifecycleEventSource,
    val rideState: RideRepository.RideState
) {

    private val status = BehaviorSubject.createDefault(ResultStatus.SUCCESSFUL)

    @JvmField
    val connectivityTracker = RideStateHolder(status.distinctUntilChanged().hide())

    private var subscription: Disposable? = null

    fun subscribe() {
        if (subscription?.isDisposed == false) return
        subscription = repository.subscribeRideEvents(rideId)
            .doOnNext { status.onNext(ResultStatus.SUCCESSFUL) }
            .retryWhen { errors ->
                errors.flatMap { error ->
                    // A lost stream, whatever the cause, is ERROR: the connection notice and the pending
                    // screen read ERROR as "not connected" (NO_CONNECTION only hides the notice).
                    status.onNext(ResultStatus.ERROR)
                    Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
                }
            }
            .subscribe(::onEvent) { status.onNext(ResultStatus.ERROR) }
    }

    fun reset() {
        subscription?.dispose()
        subscription = null
    }

    private fun onEvent(event: UserSubscribeRideEvent) {
        event.rideChanged?.ride?.let { prefs.rideHandler.updateRide(it) }
        event.rideLocationChanged?.location?.let {
            prefs.rideHandler.currentRideVehicleLocation.set(it)
            rideState.vehicleLocationSubject.onNext(it)
        }
        event.alternativeRideSuggestion?.let {
            prefs.rideHandler.alternativeRideSuggestions.onNext(it)
            rideState.alternativeSuggestionSubject.onNext(kr.co.talvatix.libs.kotlin.Optional(it))
        }
    }

    private companion object {
        const val RETRY_DELAY_SECONDS = 3L
    }
}
