/*
 * Maps the chosen payment option type to its localized title using the shared payment context.
 */
package f.a.a.a.a.a.a.payment

import payment.option.PaymentOptionType
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.R

class PaymentTypeTitleMapper(private val state: QuataTixContext) : Function<PaymentOptionType, String> {
    override fun apply(paymentType: PaymentOptionType): String {
        val context = state.context
        // The when has no else branch, so a new PaymentOptionType value will not compile until it
        // gets a title here.
        return when (paymentType) {
            PaymentOptionType.METHOD -> context.getString(R.string.common_payment_method)
            PaymentOptionType.PROFILE -> context.getString(R.string.common_payment_profile)
        }
    }
}
