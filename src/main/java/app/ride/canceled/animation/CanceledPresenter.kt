package app.ride.canceled.animation

/** The canceled view's presenting state (PresentingState), under the name the ride interactor uses. */
typealias CanceledPresenter = PresentingState
