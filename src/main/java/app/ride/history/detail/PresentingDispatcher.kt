package app.ride.history.detail

/**
 * Gives the call-driver actions the presenter and the screen state it presents.
 */
interface PresentingDispatcher : PresenterHolder

val PresentingDispatcher.presenting: RideHistoryDetailPresenter.Presenting
    get() = presenter.presenting
