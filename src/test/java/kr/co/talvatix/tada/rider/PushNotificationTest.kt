/*
 * Feeds a push message straight into the rider messaging service under Robolectric, then reads the
 * notification it posted through the shadow notification manager. The test checks the title and
 * body, replays the notification's content intent into the running activity, and waits for the
 * notification settings screen to show.
 */
package kr.co.talvatix.tada.rider

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsView
import kr.co.talvatix.tada.rider.service.RiderFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push reaches the messaging service, is shown as a notification, and tapping it opens the screen its link names. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun tappedPushOpensTheLinkedScreen() {
        SignedInRider.signUp()
        val activity = SignedInRider.start().first
        // The "n" entry holds the notification as JSON, including the title and body asserted
        // below and the link "notification". The "t" and "c" values are themselves JSON-quoted
        // strings.
        val push = RemoteMessage.Builder("rider@fcm.googleapis.com")
            .addData("n", """{"title":"알림 설정","body":"알림을 켜 보세요","link":"notification","channel":"MAJOR"}""")
            .addData("t", "\"UNSPECIFIED\"").addData("c", "\"SERVICE\"").build()
        Robolectric.setupService(RiderFirebaseMessagingService::class.java).onMessageReceived(push)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails the test if the message posted no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals(listOf("알림 설정", "알림을 켜 보세요"), listOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
            posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()))
        // The tap: the notification's intent reaches the running RootActivity.
        SignedInRider.controller.newIntent(shadowOf(posted.contentIntent).savedIntent)
        SignedInRider.waitForShown(NotificationSettingsView::class.java)
    }
}
