/*
 * Sends the receipt for the current ride through the API. The request runs on the IO scheduler,
 * its response body is dropped, and the result comes back on the main thread. Success opens the
 * receipt-sent dialog.
 */
package app.ride.history.detail

import app.util.observeOnMain
import app.util.subscribeOnIoSingle
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.server.UserSendRideReceiptParams

class SendRideReceiptAction(val parent: EmailConfirmMessage) : () -> Unit {
    override fun invoke() {
        val rideId = parent.presenter.initParams.rideId

        // ignoreElement turns the response into a Completable, so only completion or error
        // matters.
        val call = parent.presenter.apiController.api
                .sendRideReceipt(UserSendRideReceiptParams(rideId))
                .subscribeOnIoSingle()
                .ignoreElement()
                .observeOnMain()

        val consumer = ShowReceiptSuccessDialog(this)

        // The arguments are, in order, the error handler and the completion handler.
        call.subscribeBy(parent.presenter.apiOnError, consumer)
    }
}
