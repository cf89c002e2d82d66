package kr.co.talvatix.tada.rider.root.main.menu.ride_history

/** The ride history screen's actionable item: its interactor, reached through RideHistoryDetailProvider. */
typealias RideHistoryActionableItem = app.ridehistory.di.RideHistoryDetailProvider
