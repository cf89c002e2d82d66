/*
 * Wraps the interactor's CanceledState as the state handed to the presenter.
 */
package app.ride.canceled.animation

class PresentingState(val presenting: CanceledInteractor.CanceledState)
