package app.payment.option.selector

/** The payment option selector's listener, as the Java components hand it to the selector. */
interface PaymentOptionSelectorListener : PaymentOptionSelectorInteractor.PaymentOptionSelectorListener
