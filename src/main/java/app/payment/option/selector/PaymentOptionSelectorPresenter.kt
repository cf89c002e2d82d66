package app.payment.option.selector

/** Holds the state shown by the view and the RIB's initialization parameters. */
class PaymentOptionSelectorPresenter(
        val presenting: PaymentOptionSelectorInteractor.PresentingState
) {

    /**
     * Stays null until assigned; this class never sets it.
     */
    @JvmField
    var initParams: PaymentOptionSelectorBuilder.InitParams? = null

}
