/*
 * Receives Firebase push messages and turns their data into a PushMessage for the app's
 * notification poster. Braze gets the first chance at each message and consumes any it handles.
 * The notification, type and category are each read from their own data key as JSON. Token
 * refreshes are passed on to the PushTokenRefresher.
 */
package kr.co.talvatix.tada.rider.service

import app.di.provider.NotificationChannelType
import app.di.provider.NotificationPoster
import app.push.PushMessage
import app.push.PushTokenRefresher
import app.ride.model.NotificationCategory
import app.ride.model.NotificationType
import com.appboy.AppboyFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import kr.co.talvatix.tada.push.NotificationDTO
import kr.co.talvatix.tada.rider.RiderApplication

class RiderFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var moshi: Moshi
    @Inject
    lateinit var firebaseTokenRegistrationController: PushTokenRefresher
    @Inject
    lateinit var pushHandler: NotificationPoster

    override fun onCreate() {
        super.onCreate()

        // Fields are injected here, so moshi, pushHandler and the token controller are set before
        // any message or token callback uses them.
        RiderApplication.getAppComponent().inject(this)
    }

    override fun onMessageReceived(rawMessage: RemoteMessage) {
        // When Braze reports it handled the message, nothing else runs, so its pushes are never
        // parsed or posted here.
        if (AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, rawMessage)) {
            return
        }

        val rawPushData: Map<String, String> = rawMessage.data

        // Each field is parsed on its own; a missing or unparsable field becomes null.
        val dto: NotificationDTO<NotificationChannelType>? = rawPushData["n"]?.let { json ->
            runCatching {
                // The adapter is built for the parameterised type
                // NotificationDTO<NotificationChannelType>, so the generic payload is decoded with
                // its channel type.
                moshi.adapter<NotificationDTO<NotificationChannelType>>(
                    Types.newParameterizedType(NotificationDTO::class.java, NotificationChannelType::class.java)
                ).fromJson(json)
            }.getOrNull()
        }

        val type: NotificationType? = rawPushData["t"]?.let { json ->
            runCatching {
                // With nullSafe, a JSON null gives a null type rather than an exception.
                moshi.adapter(NotificationType::class.java).nullSafe().fromJson(json)
            }.getOrNull()
        }
        val category: NotificationCategory? = rawPushData["c"]?.let { json ->
            runCatching {
                moshi.adapter(NotificationCategory::class.java).nullSafe().fromJson(json)
            }.getOrNull()
        }

        // Pushes built here carry no properties.
        val pushMessage = PushMessage<NotificationDTO<NotificationChannelType>, NotificationType, NotificationCategory, Any?>(
            notification = dto,
            type = type,
            category = category,
            properties = null
        )

        onPushMessage(pushMessage)
    }

    private fun onPushMessage(message: PushMessage<NotificationDTO<NotificationChannelType>, NotificationType, NotificationCategory, Any?>) {
        pushHandler.logger.debug("handlePush: " + message)

        // Messages are posted only while a stored access token is present; otherwise they are
        // dropped after the debug log. All three category branches below call postNotification.
        if (pushHandler.cryptoPrefs.accessTokenPref.value != null) {
            when (message.category) {
                NotificationCategory.SERVICE -> {
                    pushHandler.postNotification(message)
                }
                NotificationCategory.MARKETING -> {
                    pushHandler.postNotification(message)
                }
                else -> {
                    pushHandler.postNotification(message)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token argument is not used; the refresher is asked to refresh with true.
        firebaseTokenRegistrationController.refreshPushToken(true)
    }
}
