package app.payment.option.selector

/** The selector's dependency, under the name its parents import it by. */
typealias PaymentOptionSelectorDependency = PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency
