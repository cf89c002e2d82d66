/*
 * An RxJava mapping function that takes paymentMethod out of the server result; a null
 * paymentMethod throws NullPointerException, which an Rx map turns into an error.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.server.UserGetPaymentMethodWithIssueTokenRequestIdResult

internal object PaymentMethodMapper : Function<UserGetPaymentMethodWithIssueTokenRequestIdResult, PaymentMethodDTO> {
    override fun apply(result: UserGetPaymentMethodWithIssueTokenRequestIdResult): PaymentMethodDTO = result.paymentMethod!!
}
