/*
 * Holds the Context and RiderNotificationTracker shared by notification posting and cancelling.
 */
package app.di.provider

import android.content.Context

class NotificationComponents(
    val context: Context,
    val notificationTracker: RiderNotificationTracker
)
