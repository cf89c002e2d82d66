package app.ride.connectionstatus

/** The connection status view's presenting state, under the name the ride interactor uses. */
typealias ConnectionStatusPresenter = ride.connectionstatus.ConnectionStatusState
