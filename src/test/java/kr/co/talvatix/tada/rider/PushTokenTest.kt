package kr.co.talvatix.tada.rider

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.Metadata
import java.net.HttpURLConnection
import java.net.URL
import kr.co.talvatix.tada.rider.service.RiderFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new Firebase token, handed to the messaging service as Firebase hands it, reaches the server (u/UpdatePushToken). */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @Test
    fun newTokenReachesTheServer() {
        SignedInRider.signUp()
        SignedInRider.start()
        val token = "fcm-" + System.nanoTime()
        firebaseStores(token)
        Robolectric.buildService(RiderFirebaseMessagingService::class.java).create().get().onNewToken(token)
        val accessToken = RiderApplication.appComponent().riderCrypto().accessTokenPref.get()
        SignedInRider.waitFor { storedPushToken(accessToken).takeIf { it == token } }
    }

    /** What Firebase has done before it calls onNewToken: the new token is in its instance-ID store. */
    private fun firebaseStores(token: String) {
        val iid = FirebaseInstanceId.getInstance()
        val store = FirebaseInstanceId::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val metadata = FirebaseInstanceId::class.java.getDeclaredField("metadata").apply { isAccessible = true }.get(iid) as Metadata
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(store, "", Metadata.getDefaultSenderId(FirebaseApp.getInstance()), "*", token, metadata.appVersionCode)
    }

    /** The stand-in's test hook: the push token the server holds for the signed-in rider. */
    private fun storedPushToken(accessToken: String?): String? {
        val call = URL(System.getProperty("rider.api.baseUrl") + "stub/push-token").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer $accessToken")
        return if (call.responseCode == 200) call.inputStream.bufferedReader().readText() else null
    }
}
