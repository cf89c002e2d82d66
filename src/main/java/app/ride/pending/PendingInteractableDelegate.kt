package app.ride.pending

import app.rib.actionable.getIfActive
import ride.pending.PendingAnimationControl
import ride.pending.PendingPresenter

/**
 * What the pending view calls its interactable: the pending interactor while it is active, null
 * otherwise; looked up on each call.
 */
class PendingInteractableDelegate(private val interactor: PendingPresenter) : () -> PendingAnimationControl? {
    override fun invoke(): PendingAnimationControl? = interactor.getIfActive()
}
