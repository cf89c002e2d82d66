/*
 * Two rider categories, SENIOR and DISABLED_PERSON; SENIOR has ordinal zero.
 */
package app.ride.model

enum class RiderType {
    SENIOR,

    DISABLED_PERSON,
}
