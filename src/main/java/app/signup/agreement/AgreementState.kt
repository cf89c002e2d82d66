package app.signup.agreement

class AgreementState(val presenting: AgreementPresenter.Presenting) {
    /**
     * Null until assigned; the constructor does not set it.
     */
    var params: AgreementRouter.InitParams? = null
}
