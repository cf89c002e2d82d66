/*
 * An RxJava mapping function that takes paymentProfile out of the server result; a null
 * paymentProfile throws NullPointerException, which reaches an Rx stream as an error.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserGetPaymentProfileWithActivationStatusTokenResult

internal object PaymentProfileMapper : Function<UserGetPaymentProfileWithActivationStatusTokenResult, PaymentProfileDTO> {
    override fun apply(result: UserGetPaymentProfileWithActivationStatusTokenResult): PaymentProfileDTO = result.paymentProfile!!
}
