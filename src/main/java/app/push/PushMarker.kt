package app.push

/**
 * A notification channel: the spec NotificationPoster builds its notifications from.
 */
interface PushMarker {
    val channelSetting: NotificationChannelSpec
}
