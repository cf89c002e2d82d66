/*
 * Maps any boolean to a Completable that reads GPS availability once, on the main thread, and lets
 * GpsEnabledMapper either complete or show an alert.
 */
package app.rider.main

import app.rx.holders.asObservable

import app.util.observeOnMain
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class GpsAvailabilityWait(
    val presenter: MainInteractor
) : Function<Boolean, CompletableSource> {
    /**
     * The incoming flag t is ignored, and take(1) ends the wait after the first availability
     * value.
     */
    override fun apply(t: Boolean): CompletableSource = presenter.gpsAvailabilityStream
        .isAvailable
        .asObservable()
        .take(1)
        .observeOnMain()
        .flatMapCompletable(GpsEnabledMapper(this))
}
