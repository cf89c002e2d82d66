/*
 * Turns a GPS availability flag into a Completable: true completes at once, and false builds and
 * shows the GPS-disabled alert.
 */
package app.rider.main

import app.rider.alert.showMaybe

import app.rider.alert.AlertDialogWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class GpsEnabledMapper(
    private val presenter: GpsAvailabilityWait
) : Function<Boolean, CompletableSource> {
    override fun apply(t: Boolean): CompletableSource {
        return when (t) {
            // On the false branch the cast assumes buildDialog returns an AlertDialogWrapper, and
            // ignoreElement drops whatever showMaybe emits, so completion comes only when that
            // Maybe ends.
            true -> Completable.complete()
            else -> (presenter.presenter.alertManager.buildDialog(GpsDisabledAlert) as AlertDialogWrapper)
                .showMaybe()
                .ignoreElement()
        }
    }
}
