/*
 * Once the receipt send completes, shows the receipt-sent dialog through the presenter's alert
 * manager.
 */
package app.ride.history.detail

import android.app.Dialog

class ShowReceiptSuccessDialog(val parent: SendRideReceiptAction) : () -> Unit {
    override fun invoke() {
        (parent.parent.presenter.alertManager.buildDialog(ReceiptSentMessage) as Dialog).show()
    }
}
