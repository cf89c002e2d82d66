package app.invitation

import app.rib.actionable.getIfActive

/**
 * Bound reference to [getIfActive] on the given presenter.
 */
internal class InvitationPresenterGetIfActiveReference(private val presenter: InvitationPresenter) :
    () -> InvitationPresenter? {

    /**
     * Evaluated on each call, so it follows the presenter's current state.
     */
    override fun invoke(): InvitationPresenter? = presenter.getIfActive()
}
