package app.rider.client.core.root.screens.main.menu.ridehistory.detail

import app.ride.history.detail.RideHistoryDetailListener
import app.rib.actionable.getIfActive

/**
 * The view's listener: the interactor while it is active, else null so the event is dropped.
 */
class RideHistoryDetailInteractableDelegate(
    private val interactor: RideHistoryDetailInteractor
) : () -> RideHistoryDetailListener? {
    override fun invoke(): RideHistoryDetailListener? = interactor.getIfActive()
}
