package app.rider.api

/**
 * Only holds the given stream and adds no state of its own.
 */
class RideStateHolder(val rideStateObservable: io.reactivex.rxjava3.core.o<RideState>)
