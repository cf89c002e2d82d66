/*
 * Holds the LED on and off durations, in milliseconds, used by both notification channels.
 */
package app.di.provider

internal class NotificationConstants {

    companion object {
        const val NOTIFICATION_LED_ON = 300
        const val NOTIFICATION_LED_OFF = 1000
    }
}
