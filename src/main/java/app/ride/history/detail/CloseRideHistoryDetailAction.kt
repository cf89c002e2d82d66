/*
 * Closes the ride-history detail screen by reaching the router through the error message's
 * presenter chain.
 */
package app.ride.history.detail

import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailRouter

/**
 * Dismissing the error dialog through this action closes the whole detail screen.
 */
class CloseRideHistoryDetailAction(val parent: ShowErrorMessage) : () -> Unit {
    override fun invoke() {
        (parent.presenter.presenter.router as RideHistoryDetailRouter).close()

    }
}
