/*
 * Requests the CALL_PHONE permission and passes the result on, switched to the main thread, to
 * PermissionResultConsumer.
 */
package app.ride.history.detail

import android.Manifest
import app.alert.AlertDialogBuilder
import app.util.observeOnMain
import app.util.untilInactiveSingle

class RequestCallPermissionAction(val dispatcher: PresentingDispatcher,
                                  val receiver: AlertDialogBuilder) : () -> Unit {
    override fun invoke() {
        val presenter = dispatcher.presenter
        val call = presenter.permissionDispatcher
                .request(Manifest.permission.CALL_PHONE)
                .observeOnMain()
        // A success gives a status with a null error, and a failure gives a null status, which
        // makes the consumer show the rationale dialog. The subscription ends when the presenter
        // becomes inactive.
        call.untilInactiveSingle(presenter).subscribe({ PermissionResultConsumer(this)(it, null) }, { PermissionResultConsumer(this)(null, it) })
    }
}
