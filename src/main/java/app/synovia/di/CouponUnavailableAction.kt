package app.synovia.di

import app.alert.AlertDialogBuilder
import app.util.getErrorMessage
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import rider.synovia.confirm.SynoviaConfirmPresenter

/**
 * Fills in the alert shown when the chosen coupon can't be used.
 */
internal class CouponUnavailableAction(
    private val owner: SynoviaInteractor,
    private val error: Throwable,
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(b: AlertDialogBuilder) {
        // The error must be a TadaHttpException, or this cast throws. The title stays null when
        // the exception has no error DTO.
        b.title = (error as TadaHttpException).errorDto?.title?.value
        b.message = getErrorMessage(error, b.context)
        b.setOkButton(R.string.error_coupon_unavailable_alert_continue) {
            // Continuing requests again without the coupon. Going back only closes the alert.
            owner.confirmAndRequest(true)
        }
        b.setCancelButton(R.string.error_coupon_unavailable_alert_back) {
        }
    }
}
