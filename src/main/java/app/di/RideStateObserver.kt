/*
 * Consumer that, whatever value it receives, starts three subscriptions on the ride store: the
 * current ride, the current ride's vehicle location, and alternative ride suggestions. Each is
 * bounded by untilInactiveObservable on resources, and ride and vehicle updates go to action
 * objects that hold this observer.
 */
package app.di

import app.rib.interactor.RibInteractor
import app.rx.actions.RxSubscriptions
import app.util.untilInactiveObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent

class RideStateObserver<T>(
    val store: RideRepository<*>,
    val resources: RibInteractor<*, *>,
    val listener: RideRepository.RideState,
) : Consumer<T> {
    /**
     * Each call adds a further set of three subscriptions; earlier ones are not disposed here.
     */
    override fun accept(value: T) {
        // takeWhile completes the ride stream at the first item HasValuePredicate rejects.
        val currentRideObservable = store.observeCurrentRide().takeWhile(HasValuePredicate)
        RxSubscriptions.subscribeBy(
            Observable.create(RideEmitter(currentRideObservable)).untilInactiveObservable(resources),
            onNext =
                RideUpdateAction(this),
        )

        val vehicleLocationObservable = store.currentRideVehicleLocation.observe()
        RxSubscriptions.subscribeBy(
            Observable.create(VehicleLocationEmitter(vehicleLocationObservable)).untilInactiveObservable(resources),
            onNext =
                VehicleLocationUpdateAction(this),
        )

        RxSubscriptions.subscribeBy(
            store.alternativeRideSuggestions.untilInactiveObservable(resources),
            onNext = { payload: UserSubscribeRideEvent.AlternativeRideSuggestionPayload ->
                listener.alternativeSuggestionSubject.onNext(Optional(payload))
            },
        )
    }
}
