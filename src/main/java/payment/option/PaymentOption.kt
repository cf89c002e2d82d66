package payment.option

import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO

/**
 * Every option exposes its payment method, whichever variant holds it.
 */
sealed class PaymentOption(val type: PaymentOptionType) {
    data class Method(val method: PaymentMethodDTO) : PaymentOption(PaymentOptionType.METHOD)
    data class Profile(val profile: PaymentProfileDTO) : PaymentOption(PaymentOptionType.PROFILE)

    /**
     * A profile yields the method it carries (null when it has none), so callers need not branch.
     */
    fun getPaymentMethod(): PaymentMethodDTO? = when (this) {
        is Method -> this.method
        is Profile -> this.profile.paymentMethod
    }
}
