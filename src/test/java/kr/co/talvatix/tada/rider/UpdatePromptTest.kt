package kr.co.talvatix.tada.rider

import android.content.Intent
import kr.co.talvatix.tada.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * At launch the app checks its client version (u/GetClientVersionStatus): the server's latest version being newer,
 * the update prompt shows the server's message, and its button goes to the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    @Test
    fun newerVersionShowsUpdatePromptGoingToStore() {
        SignedInRider.postToStub("latest-client-version", "99.0.0")
        try {
            SignedInRider.controller = Robolectric.buildActivity(RootActivity::class.java).setup()
            val app = RuntimeEnvironment.getApplication()
            val alert = SignedInRider.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            val texts = SignedInRider.texts(alert.window!!.decorView)
            assertTrue(texts.toString(), "새 버전(99.0.0)이 있습니다." in texts)
            SignedInRider.findText(alert.window!!.decorView, app.getString(R.string.update_alert_button))!!.performClick()
            val store = SignedInRider.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertEquals("market://details?id=" + app.packageName, store.dataString)
        } finally {
            SignedInRider.postToStub("latest-client-version")
        }
    }
}
