package app.rider.cab.flow

import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.R
import app.alert.AlertDialogBuilder
import app.util.getErrorMessage

class CouponErrorAlert(
    val state: ShowErrorContext,
    val error: Throwable
) : (AlertDialogBuilder) -> Unit {

    override fun invoke(b: AlertDialogBuilder) {
        val error = error as TadaHttpException
        // The title stays null when the error payload has none.
        b.title = error.errorDto?.title?.value
        b.message = getErrorMessage(error, b.context)
        // Continue calls the listener's dismiss, while back calls its exit.
        b.positiveButton(R.string.error_coupon_unavailable_alert_continue) {
            state.owner.listener.dismiss()
        }
        b.cancelButton(R.string.error_coupon_unavailable_alert_back) {
            state.owner.listener.exit()
        }
    }
}
