/*
 * Kinds of notification, loosely grouped into trip, assist registration, coupon, subscription and
 * ride events.
 */
package app.ride.model

enum class NotificationType {

    /**
     * UNSPECIFIED is listed first, so it has ordinal zero and precedes every real type.
     */
    UNSPECIFIED,
    PAYMENT_COMPLETED,
    TRIP_CONFIRMED,
    TRIP_CANCELLED,
    TRIP_REMIND,
    REFUND_COMPLETED,

    /**
     * Trip has completed for rider by driver.
     */
    TRIP_COMPLETED,

    /**
     * Special ride request.
     */
    ASSIST_REGISTRATION_ACCEPTED,
    ASSIST_REGISTRATION_REJECTED,
    ASSIST_REGISTRATION_CANCELLED,

    /**
     * Provided Ride coupons to user.
     */
    RIDE_COUPON_PROVIDED,

    SUBSCRIPTION_RENEW_COMPLETED,
    SUBSCRIPTION_RENEW_TRY_FAILED,
    SUBSCRIPTION_RENEW_FAILED,

    FIRST_USER_VEHICLE_2020_EVENT_COUPON_PROVIDED,

    /**
     * Ride
     */
    RIDE_ACCEPTED,
    RIDE_DRIVER_ARRIVED,
    RIDE_RIDER_DROPPED_OFF,
    RIDE_DRIVER_CANCELLED,
    RIDE_DROPOFF_REMINDER,
    RIDE_USER_NO_SHOW_REMINDER_BEFORE_PICKUP,
    RIDE_USER_NO_SHOW_REMINDER_AFTER_PICKUP,

    /**
     * Ride cancellations are split by who cancelled: driver, user and system each have their own
     * value.
     */
    RIDE_USER_CANCELLED,
    RIDE_SEAT_BELT_REMINDER,
    RIDE_CORPORATE_PAYMENT_METHOD_SELECTED_REMINDER,
    RIDE_SYSTEM_CANCELLED,
    RIDE_REVIEW_REMINDER,
    RIDE_REVIEW_COMPLETED,
    RIDE_WAYPOINTS_CHANGED
}
