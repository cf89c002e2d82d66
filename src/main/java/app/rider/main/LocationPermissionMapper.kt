/*
 * Turns a location-permission flag into a Single: true passes straight through as true, and false
 * shows LocationDeniedAlert and emits false once that dialog's Maybe ends.
 */
package app.rider.main

import app.rider.alert.showMaybe

import app.rider.alert.AlertDialogWrapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class LocationPermissionMapper(
    private val presenter: MainInteractor
) : Function<Boolean, SingleSource<Boolean>> {
    override fun apply(t: Boolean): SingleSource<Boolean> {
        return when (t) {
            // Whatever the dialog emits is discarded by ignoreElement, so the false branch yields
            // false however the dialog is closed.
            true -> Single.just(true)
            else -> (presenter.alertManager.buildDialog(LocationDeniedAlert) as AlertDialogWrapper)
                .showMaybe()
                .ignoreElement()
                .toSingleDefault(false)
        }
    }
}
