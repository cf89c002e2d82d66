/*
 * Factory that returns a new, empty Presenting holder on each call.
 */
package app.ride.history.detail

object PresentingFactory : () -> RideHistoryDetailPresenter.Presenting {
    override fun invoke(): RideHistoryDetailPresenter.Presenting = RideHistoryDetailPresenter.Presenting()
}
