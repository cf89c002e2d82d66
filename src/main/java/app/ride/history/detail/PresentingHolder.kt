/*
 * Holds the detail presenter's Presenting state, passed by reference.
 */
package app.ride.history.detail

class PresentingHolder(val presenting : RideHistoryDetailPresenter.Presenting)
