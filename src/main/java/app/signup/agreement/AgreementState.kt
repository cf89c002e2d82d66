package app.signup.agreement

class AgreementState(val presenting: AgreementPresenter.Presenting) {
    /**
     * Assigned after construction; reading it earlier throws.
     */
    lateinit var params: AgreementRouter.InitParams
}
