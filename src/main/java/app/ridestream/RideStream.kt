package app.ridestream

/** The per-ride state stream (RideRepository.RideState), under the name the ride interactor uses. */
typealias RideStream = app.di.RideRepository.RideState
