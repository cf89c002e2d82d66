package rider.payment.options

import payment.option.PaymentOption

/**
 * What the payment option sheet opens with: the options to show as selected, or null for none.
 */
data class PaymentOptionsParams(val preselected: List<PaymentOption>?)
