/*
 * Identifies one payment option by its kind and its string id.
 */
package payment.option

data class PaymentOptionId(val type: PaymentOptionType, val id: String)
