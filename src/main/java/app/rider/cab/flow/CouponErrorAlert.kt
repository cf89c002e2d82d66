/*
 * Fills in an alert for an unavailable-coupon error: a server title and message, plus buttons that
 * reset or cancel the request.
 */
package app.rider.cab.flow

import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.R
import app.alert.AlertDialogBuilder
import app.util.cancelButton
import app.util.getErrorMessage

class CouponErrorAlert(
    val state: RideRequestPresenter,
    val error: Throwable
) : (AlertDialogBuilder) -> Unit {

    override fun invoke(b: AlertDialogBuilder) {
        // The error must be a TadaHttpException or the cast throws. A null errorDto or title
        // leaves the title null.
        val error = error as TadaHttpException
        b.title = error.errorDto?.title?.value
        b.message = getErrorMessage(error, b.context)
        // Continue resets the request, while back cancels it.
        b.setOkButton(R.string.error_coupon_unavailable_alert_continue) {
            state.listener.onRequestReset()
        }
        b.cancelButton(R.string.error_coupon_unavailable_alert_back) {
            state.listener.onRequestCanceled()
        }
    }
}
