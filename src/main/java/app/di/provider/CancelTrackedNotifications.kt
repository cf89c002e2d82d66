/*
 * Cancels each notification stored in a tracking-info preference by its tag and id through
 * NotificationManagerCompat, then writes the list back with those entries removed.
 */
package app.di.provider

import androidx.core.app.NotificationManagerCompat
import app.prefs.storage.ValuePreference
import kr.co.talvatix.tada.rider.push.RiderNotificationTrackingInfo

internal class CancelTrackedNotifications(
    private val notifier: NotificationComponents
) : (ValuePreference<*, List<RiderNotificationTrackingInfo>>) -> Unit {

    override fun invoke(trackingInfos: ValuePreference<*, List<RiderNotificationTrackingInfo>>) {
        val manager = NotificationManagerCompat.from(notifier.context)

        val infos = trackingInfos.value
        val newInfos = infos.toMutableList()
        infos.forEach {
            manager.cancel(it.tag, it.id)
            // Removing from a copy lets the loop keep reading the original list, and since each
            // entry is removed once, the stored list ends empty.
            newInfos.remove(it)
        }

        trackingInfos.value = newInfos
    }
}
