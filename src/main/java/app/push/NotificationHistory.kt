/*
 * Runs a function on the tracked-notification preference under this object's lock. The instance
 * must also be a RiderNotificationTracker, or the cast throws.
 */
package app.push

import android.content.Context
import app.di.provider.RiderNotificationTracker
import app.prefs.storage.ValuePreference

abstract class NotificationHistory<T : TrackedNotification>(val context: Context) {
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun withTrackingInfos(function: (ValuePreference<*, List<T>>) -> Unit) =
        function((this as RiderNotificationTracker).trackingInfos as ValuePreference<*, List<T>>)
}
