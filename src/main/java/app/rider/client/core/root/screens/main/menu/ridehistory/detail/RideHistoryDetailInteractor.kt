package app.rider.client.core.root.screens.main.menu.ridehistory.detail

/**
 * The ride history detail screen's interactor, which also presents the screen.
 */
typealias RideHistoryDetailInteractor = app.ride.history.detail.RideHistoryDetailPresenter
