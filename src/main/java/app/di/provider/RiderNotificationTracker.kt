/*
 * Extends NotificationHistory for rider tracking entries and exposes the notificationTrackingInfos
 * preference read from PreferencesStore.
 */
package app.di.provider

import android.content.Context
import app.rider.api.PreferencesStore
import app.push.NotificationHistory
import kr.co.talvatix.tada.rider.push.RiderNotificationTrackingInfo

class RiderNotificationTracker(
    context: Context,
    prefs: PreferencesStore
) : NotificationHistory<RiderNotificationTrackingInfo>(context) {

    val trackingInfos = prefs.notificationTrackingInfos
}
