/*
 * Built from the interactor's Presenting object and given to the view as its presenter.
 */
package app.ridehistory.di

class RideHistoryPresentingHolder(
        presenting: RideHistoryInteractor.Presenting
)
