/*
 * The two kinds of payment option that a list can show.
 */
package payment.option

enum class PaymentOptionType {
    METHOD,
    PROFILE,
}
