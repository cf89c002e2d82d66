/*
 * Defines two notification channels as PushMarker values, each carrying the
 * NotificationChannelSpec that NotificationPoster reads when it builds a notification. Both
 * channels use the LED colour and timings from NotificationConstants, the pattern from
 * NotificationVibration, sound set to true, private lockscreen visibility and no group. They
 * differ in channel id, name resource, importance and whether vibration is enabled.
 */
package app.di.provider

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.result.Outcome
import app.push.NotificationChannelSpec
import app.push.PushMarker
import kr.co.talvatix.tada.R

enum class NotificationChannelType(override val channelSetting: NotificationChannelSpec):
    PushMarker {

    /**
     * High importance with vibration enabled, so NotificationPoster sets high priority, adds the
     * default sound and applies the vibration pattern.
     */
    MAJOR(
        NotificationChannelSpec(
            channelId = "major_v1",
            channelName = Outcome.Success(R.string.notification_channel_major),
            importance = NotificationManagerCompat.IMPORTANCE_HIGH,
            enableLights = true,
            lightColor = R.color.notificationColor,
            lightOnMs = NotificationConstants.NOTIFICATION_LED_ON,
            lightOffMs = NotificationConstants.NOTIFICATION_LED_OFF,
            vibrationPattern = NotificationVibration.pattern,
            enableVibration = true,
            sound = true,
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE,
            group = null
        )
    ),

    /**
     * Low importance, so NotificationPoster sets low priority, adds no default sound and sets a
     * single-zero vibration pattern.
     */
    MINOR(
        NotificationChannelSpec(
            channelId = "minor_v1",
            channelName = Outcome.Success(R.string.notification_channel_minor),
            importance = NotificationManagerCompat.IMPORTANCE_LOW,
            enableLights = true,
            lightColor = R.color.notificationColor,
            lightOnMs = NotificationConstants.NOTIFICATION_LED_ON,
            lightOffMs = NotificationConstants.NOTIFICATION_LED_OFF,
            vibrationPattern = NotificationVibration.pattern,
            enableVibration = false,
            sound = true,
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE,
            group = null
        )
    )
}
