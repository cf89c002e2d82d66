/*
 * Vibration pattern shared by both channels, as alternating delay and vibrate durations.
 */
package app.di.provider

internal object NotificationVibration {
    val pattern = longArrayOf(100, 400, 125, 400)
}
