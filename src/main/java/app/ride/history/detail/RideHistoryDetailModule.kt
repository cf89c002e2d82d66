package app.ride.history.detail

/**
 * The ride history detail component's module; it carries no bindings of its own.
 */
object RideHistoryDetailModule
