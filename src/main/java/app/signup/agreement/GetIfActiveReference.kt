package app.signup.agreement

import app.rib.actionable.getIfActive

// Bound reference to getIfActive on the given presenter
class GetIfActiveReference(
    val presenter: AgreementPresenter
) : () -> AgreementPresenter? {
    /**
     * Null whenever getIfActive gives null, so callers must handle an inactive presenter.
     */
    override fun invoke(): AgreementPresenter? {
        return presenter.getIfActive()
    }
}
