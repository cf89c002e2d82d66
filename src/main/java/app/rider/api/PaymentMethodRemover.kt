package app.rider.api

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.server.UserDeletePaymentMethodResult

/**
 * Runs after the server deleted a payment method: drops that method from the cached list in prefs,
 * so the method list (which observes prefs) updates without another fetch.
 */
class PaymentMethodRemover(
    private val apiController: RideContext,
    private val paymentMethodId: String
) : Consumer<UserDeletePaymentMethodResult> {
    override fun accept(result: UserDeletePaymentMethodResult) {
        val methods = apiController.prefs.paymentMethods
        methods.value = methods.value.filterNot { it.id == paymentMethodId }
    }
}
