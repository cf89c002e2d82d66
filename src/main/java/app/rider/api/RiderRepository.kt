package app.rider.api

/** The server-call wrapper (RideContext), under the name some callers import it by. */
typealias RiderRepository = RideContext
