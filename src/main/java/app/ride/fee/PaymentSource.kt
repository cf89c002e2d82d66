/*
 * Holds exactly one of three payment method DTOs, a card, business card or business credit, as a
 * closed set that a when can cover fully.
 */
package app.ride.fee

import kr.co.talvatix.tada.model.PaymentMethodDTO

sealed class PaymentSource {
    data class Card(val card: PaymentMethodDTO.Card) : PaymentSource()
    data class BizCard(val bizCard: PaymentMethodDTO.BizCard) : PaymentSource()
    data class BizCredit(val bizCredit: PaymentMethodDTO.BizCredit) : PaymentSource()
}
