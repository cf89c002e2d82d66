/*
 * RxJava Action that closes a ScheduledRideSuccessDialog by running dismiss() through
 * MainThread.runOnMainThread.
 */
package app.rider.cab.flow

import app.ads.MainThread
import io.reactivex.rxjava3.functions.Action

class DismissRunnable(private val dialog: ScheduledRideSuccessDialog) : Action {
    override fun run() {
        MainThread.runOnMainThread {
            dialog.dismiss()
        }
    }
}
