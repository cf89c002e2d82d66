/*
 * Turns a push message's notification payload into an Android notification and shows it. It first
 * picks a tag and id: the collapse key with id 0, or a generated time-based tag with id 1. It then
 * builds the notification from the channel's NotificationChannelSpec and rewrites web links into
 * an app deep link. Next it hands a tracking entry to the tracker through
 * CancelStaleNotificationsAction, and only then posts through NotificationManagerCompat. Generated
 * tags depend on companion state guarded by a lock on the companion.
 */
package app.di.provider

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.rider.api.RiderCrypto
import app.ride.model.NotificationCategory
import app.ride.model.NotificationType
import app.push.CancelStaleNotificationsAction
import app.push.PushMessage
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.push.NotificationDTO
import kr.co.talvatix.tada.rider.push.RiderNotificationTrackingInfo
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import org.slf4j.LoggerFactory
import org.slf4j.Logger

class NotificationPoster(
    val cryptoPrefs: RiderCrypto,
    private val notificationManager: NotificationComponents,
    private val context: Context
) {
    val logger: Logger = LoggerFactory.getLogger(NotificationPoster::class.java)

    fun postNotification(message: PushMessage<NotificationDTO<NotificationChannelType>, NotificationType, NotificationCategory, Any?>) {
        // A message with no notification payload is dropped without being tracked or posted.
        val notification = message.notification ?: return

        // Without a collapse key each notification gets a unique generated tag and id 1.
        val collapseKey = notification.collapseKey
        val (tag, id) = if (collapseKey.isNullOrEmpty()) {
            // The lock keeps posts in the same millisecond from reusing a counter. For example,
            // two calls at time 5000 give "5000#1" and "5000#2", and a call at 5001 resets the
            // counter to give "5001#1".
            val generatedTag = synchronized(Companion) {
                val newLastIdTime = System.currentTimeMillis()
                if (lastIdTime < newLastIdTime) {
                    lastIdTime = newLastIdTime
                    idCounter = 0
                }
                idCounter++

                return@synchronized "$newLastIdTime#$idCounter"
            }
            generatedTag to 1
        } else {
            // Because the collapse key becomes the tag with a fixed id 0, a later message with the
            // same key replaces the notification already shown.
            collapseKey to 0
        }

        val appContext = context

        val builtNotification = NotificationCompat.Builder(appContext, notification.channel.channelSetting.channelId).apply {
            setContentTitle(notification.title)
            setContentText(notification.body)

            // BigTextStyle repeats the title and body so that long text stays readable when the
            // notification is expanded.
            setStyle(NotificationCompat.BigTextStyle().run {
                setBigContentTitle(notification.title)
                bigText(notification.body)
            })

            notification.link?.let { originalLink ->
                var link = originalLink.toUri()
                // An http or https link is wrapped in an app-scheme deep link whose "uri" query
                // parameter carries the URL-encoded original, while any other scheme is used
                // unchanged.
                if (link.scheme == "http" || link.scheme == "https") {
                    link = Uri.Builder()
                        .scheme(appContext.getString(R.string.scheme))
                        .authority(appContext.getString(R.string.deeplink_authority_web))
                        .appendQueryParameter(
                            "uri", URLEncoder.encode(link.toString(), StandardCharsets.UTF_8.name())
                        )
                        .build()
                }

                setContentIntent(PendingIntent.getActivity(appContext, 0, Intent(Intent.ACTION_VIEW, link), PendingIntent.FLAG_UPDATE_CURRENT))
            }

            // Only a notification with a link gets a content intent, so only those dismiss
            // themselves when tapped.
            setAutoCancel(notification.link != null)
            val channelSetting = notification.channel.channelSetting
            setLights(ContextCompat.getColor(appContext, channelSetting.lightColor), channelSetting.lightOnMs, channelSetting.lightOffMs)
            // Channel importance is mapped onto the older priority scale. Any importance outside
            // MIN to MAX, such as IMPORTANCE_NONE, makes error() throw IllegalStateException and
            // nothing is posted.
            priority = channelSetting.importance.let {
                when (it) {
                    NotificationManagerCompat.IMPORTANCE_MIN ->
                        NotificationCompat.PRIORITY_MIN
                    NotificationManagerCompat.IMPORTANCE_LOW ->
                        NotificationCompat.PRIORITY_LOW
                    NotificationManagerCompat.IMPORTANCE_DEFAULT ->
                        NotificationCompat.PRIORITY_DEFAULT
                    NotificationManagerCompat.IMPORTANCE_HIGH ->
                        NotificationCompat.PRIORITY_HIGH
                    NotificationManagerCompat.IMPORTANCE_MAX ->
                        NotificationCompat.PRIORITY_MAX
                    else ->
                        error("importance is out of range")
                }
            }
            setVisibility(channelSetting.lockscreenVisibility)

            // The default sound is added only above low importance, so MAJOR gets it and MINOR
            // does not.
            if (channelSetting.importance > NotificationManagerCompat.IMPORTANCE_LOW) {
                setDefaults(NotificationCompat.DEFAULT_SOUND)
            }

            val vibrationPattern = channelSetting.vibrationPattern
            // Vibration needs all three conditions, which MAJOR meets. MINOR fails on
            // enableVibration and importance, so it gets the single-zero pattern and does not
            // vibrate.
            if (channelSetting.enableVibration && vibrationPattern != null && channelSetting.importance > NotificationManagerCompat.IMPORTANCE_LOW) {
                setVibrate(vibrationPattern)
            } else {
                setVibrate(longArrayOf(0))
            }

            // Small notification icon drawable
            setSmallIcon(2131231037)
        }.build()

        // The new entry of id, tag and message type goes to CancelStaleNotificationsAction,
        // together with the tracker, through withTrackingInfos before the notification is shown.
        val newTrackingInfo = RiderNotificationTrackingInfo(id, tag, message.type)
        notificationManager.notificationTracker.withTrackingInfos(CancelStaleNotificationsAction(notificationManager.notificationTracker, newTrackingInfo))

        NotificationManagerCompat.from(notificationManager.context).notify(tag, id, builtNotification)
    }

    companion object {
        /**
         * Holds the last millisecond used for a generated tag and the count of tags issued within
         * it. Both are read and written only inside the synchronized block.
         */
        private var lastIdTime: Long = 0
        private var idCounter = 0
    }

}
