package app.payment.creator

/**
 * The payment method creator as the card deep link names it: the step the list hands on.
 */
typealias PaymentCreatorItem = StepProvider
