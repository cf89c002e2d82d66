/*
 * Cancellation reason codes paired with RiderCancelReason; in both enums CUSTOM is first, ordinal
 * zero.
 */
package app.ride.model

/**
 * @see RiderCancelReason
 */
enum class DriverCancelReason {
    CUSTOM,
    OTHER_TRANSPORTATION,
    TOO_LONG_WAITING,
    TOO_SHORT_WAITING,
    INVALID_ORIGIN,
    DRIVER_NOT_SHOWN,
    DRIVER_REQUESTED,
    TOO_LATE_ETA,
    WANT_TO_CHANGE_DEPARTURE_TIME,
    ADDRESS_SETUP_ERROR,
}
