package app.push

import androidx.core.app.NotificationManagerCompat
import app.prefs.storage.ValuePreference

class CancelStaleNotificationsAction<T : TrackedNotification>(
    private val history: NotificationHistory<T>,
    private val notification: T) :
    (ValuePreference<*, List<T>>) -> Unit {

    override fun invoke(trackingInfos: ValuePreference<*, List<T>>) {
        // Works on a copy; the change is stored only by the assignment at the end.
        val infos = trackingInfos.value.toMutableList()
        val notificationManager = NotificationManagerCompat.from(history.context)
        // Remove this notification if it was already in list.
        infos.remove(notification)

        // While 32 or more notifications are tracked, cancel the earliest one
        while (infos.size >= 32) {
            infos.removeAt(0).run {
                notificationManager.cancel(tag, id)
            }
        }

        // Sync tracked notifications with new state
        infos.add(notification)
        trackingInfos.value = infos
    }
}
