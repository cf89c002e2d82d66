package app.ride.canceled.animation

import app.rib.actionable.getIfActive

/**
 * What the canceled view calls its interactable: the canceled interactor while it is active, null
 * otherwise; looked up on each call.
 */
class CanceledInteractableDelegate(private val interactor: CanceledInteractor) : () -> CanceledPresenterCallbacks? {
    override fun invoke(): CanceledPresenterCallbacks? = interactor.getIfActive()
}
