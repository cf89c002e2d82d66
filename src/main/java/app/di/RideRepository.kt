/*
 * Keeps the current ride, its vehicle location and a sequence-number floor in a ReactiveStore and
 * exposes them as observables. updateRide stores a ride only if it is not below the floor and is
 * new or newer; clearRide raises the floor past the cleared ride. clearAll also resets
 * RidePreferences items, so the concrete subclass must also be a RidePreferences.
 */
package app.di

import app.prefs.storage.ReactiveStore
import app.ride.state.RidePreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.VehicleLocation
import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent.AlternativeRideSuggestionPayload

import io.reactivex.rxjava3.subjects.PublishSubject

abstract class RideRepository<DB : ReactiveStore.Domain>(
        store: ReactiveStore<DB>,
        currentVersionDomain: DB, loggedInDomain: DB) {

    val currentRide = store.objectItem(currentVersionDomain, "currentRide", RideDTO::class)

    // When we delete the current ride, we update this value.
    private val lastRideSequenceNumber = store.longItem(loggedInDomain, "lastRideSequenceNumber", -1L)

    val currentRideVehicleLocation = store.objectItem(currentVersionDomain, "currentRideVehicleLocation", VehicleLocation::class)
    val alternativeRideSuggestions = PublishSubject.create<AlternativeRideSuggestionPayload>()

    /**
     * rideSubject starts with the given ride, which lets getRide assert non-null; the other two
     * subjects start empty.
     */
    class RideState(ride: RideDTO) {
        val rideId = ride.id
        val rideSubject = BehaviorSubject.createDefault<RideDTO>(ride)
        val vehicleLocationSubject = BehaviorSubject.create<VehicleLocation>()
        val alternativeSuggestionSubject = PublishSubject.create<Optional<AlternativeRideSuggestionPayload>>()

        fun getRide() = rideSubject.value!!

        /** The current ride, as most callers read it. */
        val ride: RideDTO
            @JvmName("currentRide") get() = getRide()

        // Rides count as equal when their status matches, so observeDistinctStatus passes a ride
        // only on a status change.
        object RideStatusComparator: BiPredicate<RideDTO, RideDTO> {
            override fun test(p0: RideDTO, p1: RideDTO): Boolean =
                    p0.status == p1.status
        }

        // Maps rides to their status, skipping null statuses, forwarding error and completion, and
        // disposing the source with the downstream.
        class StatusEmitter(private val source: Observable<RideDTO>) : ObservableOnSubscribe<RideDTO.RideStatus> {
            override fun subscribe(emitter: ObservableEmitter<RideDTO.RideStatus>) {
                emitter.setDisposable(source.subscribeBy(
                        { emitter.onError(it) },
                        { emitter.onComplete() },
                        {  it.status?.also { emitter.onNext(it) }  }
                ))
            }
        }

        fun asObservable2(): Observable<RideDTO> = rideSubject.hide()

        fun observeDistinctStatus(): Observable<RideDTO> =
                asObservable2().distinctUntilChanged(RideStatusComparator)

        fun observeStatus(): Observable<RideDTO.RideStatus> = Observable.create(StatusEmitter(observeDistinctStatus()))
    }

    /**
     * Reports equality only when both optionals are empty, so repeated empties are dropped but
     * every present ride passes, even an unchanged one.
     */
    private object BothPresentPredicate : BiPredicate<Optional<*>, Optional<*>> {
        override fun test(p0: Optional<*>, p1: Optional<*>): Boolean =
                p0.isEmpty && p1.isEmpty

    }

    fun observeCurrentRide(): Observable<Optional<RideDTO>> =
            currentRide.observe().distinctUntilChanged(BothPresentPredicate)

    /**
     * The sequence floor is left as is, so after updateRide(null) a ride with the old sequence
     * number can still be stored.
     */
    fun clearAll() {
        currentRide.reset()
        currentRideVehicleLocation.reset()
        (this as RidePreferences).also {
            it.store.currentRideRequest.reset()
            it.store.hasCanceledRideWithReason.reset()
            it.store.didShowExpirationAlert.reset()
            it.unmaskedDriverName.reset()
            it.pickupCauseShown.reset()
        }
    }

    fun clearRide(rideId: String) {
        // Only the stored ride can be cleared. Example: a stored ride with sequenceNumber 7 sets
        // the floor to 8, so a later update carrying 7 fails the check in updateRide.
        if (currentRide.get()?.id != rideId) return
        // The floor moves past the cleared ride, so a late update of it stays dropped.
        lastRideSequenceNumber.value = currentRide.get()!!.sequenceNumber + 1
        clearAll()
    }

    fun getCurrentRide() = currentRide.get()

    /** The current ride, as getCurrentRide. */
    fun get(): RideDTO? = getCurrentRide()

    /** The current ride and its changes, as observeCurrentRide. */
    fun asObservable(): Observable<Optional<RideDTO>> = observeCurrentRide()

    /** Clears the stored ride if it is [rideId], as clearRide. */
    fun clear(rideId: String) = clearRide(rideId)

    /** Stores a newer state of the ride, as updateRide. */
    fun update(ride: RideDTO?) = updateRide(ride)

    fun updateRide(ride: RideDTO?) {
        if (ride == null) {
            clearAll()
        } else {
            // The floor starts at -1; since an accepted ride sets it to its own sequenceNumber, a
            // ride with an equal number still reaches the version check.
            if (ride.sequenceNumber < lastRideSequenceNumber.getValue()) {
            } else {
                // It's a different ride, update it
                // Or, it's a same ride but version number is larger than older one
                currentRide.get().let {
                    // Example: stored ride a at version 3; an update for a at version 3 is
                    // dropped, at version 4 stored, and any other id replaces it.
                    if (it == null || ride.id != it.id || ride.version > it.version) {
                        currentRide.set(ride)
                        lastRideSequenceNumber.value = ride.sequenceNumber
                        if (ride.location != null) {
                            // A ride without a location keeps the previously stored vehicle
                            // location.
                            currentRideVehicleLocation.set(ride.location)
                        }
                        // the driver's name is kept for the ride statuses with ordinals 3 to 5
                        when (ride.status?.ordinal) {
                            // Ordinals follow RideStatus declaration order, so reordering that
                            // enum changes which statuses store the driver name.
                            3,
                            4,
                            5 -> {
                                (this as RidePreferences).unmaskedDriverName.set(ride.driver?.name)
                            }
                            else -> {
                            }
                        }

                        // Once acceptedAt is set, the pending ride request is reset.
                        if (ride.acceptedAt != null) {
                            (this as RidePreferences).store.currentRideRequest.reset()
                        }
                    }
                }

            }
        }
    }
}
