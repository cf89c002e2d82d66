package app.ride.history.detail

/**
 * Gives dialog actions the ride history detail presenter they act for.
 */
interface PresenterHolder {
    val presenter: RideHistoryDetailPresenter
}
