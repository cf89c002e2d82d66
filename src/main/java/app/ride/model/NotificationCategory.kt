/*
 * Four notification categories; CATEGORY_DEFAULT comes first, with ordinal zero.
 */
package app.ride.model

enum class NotificationCategory {
    CATEGORY_DEFAULT, CATEGORY_RIDE_CHANGED, SERVICE, MARKETING,
}
