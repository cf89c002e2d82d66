/*
 * Handles the outcome of the CALL_PHONE permission request. If a non-null status passes
 * isDefaultState, it asks the API to call the driver for the current ride. The call is deferred
 * and tied to the presenter's active lifetime, and CallDriverAction receives the result. A null
 * status, which is what a failed request gives, or any other state shows the call-permission
 * rationale dialog instead.
 */
package app.ride.history.detail

import android.app.Dialog
import app.permission.request.PermissionRequester
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.isDefaultState
import app.util.untilInactiveSingle
import io.reactivex.rxjava3.functions.BiConsumer

class PermissionResultConsumer(val owner: RequestCallPermissionAction) : (PermissionRequester.PermissionStatus?, Throwable?) -> Unit {
    override fun invoke(status: PermissionRequester.PermissionStatus?, e: Throwable?) {

        if (status != null && status.isDefaultState()) {

            val presenter = owner.dispatcher.presenter
            val subSingle = presenter.apiController.call(owner.dispatcher.presenting.rideSubject)
            
            val call = presenter.deferSingle(subSingle)
            
            val consumer = CallDriverAction(presenter)
            
            // API failures go to the presenter's shared apiOnError handler.
            call.untilInactiveSingle(presenter).subscribeBy(onError = presenter.apiOnError, onSuccess = consumer)
        } else {
            val alertDialogItem = owner.dispatcher.presenter.alertManager
                    .buildDialog(CallPermissionRationale)
            alertDialogItem.show()
        }
    }

}
