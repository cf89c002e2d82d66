/*
 * Cancellation reason codes paired with DriverCancelReason; CUSTOM is first, and the two enums
 * list different reasons.
 */
package app.ride.model

/**
 * @see DriverCancelReason
 */
enum class RiderCancelReason {
    CUSTOM,
    USER_NOT_SHOWN,
    NOT_ENOUGH_SPACE,
    ACCIDENT,
    PERSONAL_REASON,
    WRONG_RIDER,
    TOO_LONG_TO_BE_PICKED_UP,
    USER_REQUESTED,
    NO_MASK,
    DRIVING_UNAVAILABLE_VEHICLE,
    OVERRIDDEN_BY_OTHER_APP,
    TOO_FAR_ORIGIN,
}
