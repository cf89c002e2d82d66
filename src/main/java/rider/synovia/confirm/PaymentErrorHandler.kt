/*
 * Fills an alert dialog builder for one of two payment errors, chosen by which singleton object
 * the handler is. The insufficient-credit case sets only a message and the default OK button; the
 * unknown-error case adds a title, an update button that runs UnknownErrorUpdateAction and an OK
 * cancel button with no action. ErrorConsumer answers any failure by clearing the presenter's
 * selected payment profile.
 */
package rider.synovia.confirm

import app.alert.AlertDialogBuilder
import app.util.okButtonDefault
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R

sealed class PaymentErrorHandler : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        when (this) {
            InsufficientCredit -> builder.apply {
                messageResId = R.string.payment_method_biz_credit_insufficient_msg
                okButtonDefault()
            }
            UnknownError -> builder.apply {
                titleResId = R.string.payment_method_unknown_error_title
                messageResId = R.string.payment_method_unknown_error_message
                setOkButton(R.string.payment_method_unknown_error_btn_update, onClick = UnknownErrorUpdateAction(this))
                setCancelButton(R.string.common_ok, null)
            }
        }
    }

    object UnknownError : PaymentErrorHandler()
    object InsufficientCredit : PaymentErrorHandler()

    internal class ErrorConsumer(private val presenter: SynoviaConfirmPresenter) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // Emits an empty Optional and drops the error, so subscribers see no selected profile
            // afterwards.
            presenter.presenting.selectedPaymentProfile.onNext(Optional(null))
        }
    }
}
