/*
 * Sets the alertAnswered preference to true for any alert action received, whatever that action
 * is.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Consumer
import app.alert.AlertDialog

internal class SetFlagConsumer<T>(
    private val interactor: MainInteractor
) : Consumer<AlertDialog.AlertAction> {
    override fun accept(t: AlertDialog.AlertAction) {
        interactor.prefs.alertAnswered.set(true)
    }
}
