/*
 * RxJava Action that closes a ScheduledRideConfirmDialog by running its dismiss() through
 * MainThread.runOnMainThread.
 */
package app.ride.request

import app.ads.MainThread
import io.reactivex.rxjava3.functions.Action

class DismissDialogRunnable(private val router: ScheduledRideConfirmDialog) : Action {
    override fun run() {
        MainThread.runOnMainThread {
            router.dismiss()
        }
    }
}
