/*
 * Wraps a stream of ResultStatus values so ride state can be shared.
 */
package app.rider.api


import io.reactivex.rxjava3.core.Observable
class RideStateHolder(val rideStateObservable: Observable<ResultStatus>)
