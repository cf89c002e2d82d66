/*
 * Whether a ride is taken now or scheduled for later.
 */
package app.ride.model

enum class RideTiming {
    NOW,
    SCHEDULE
}
