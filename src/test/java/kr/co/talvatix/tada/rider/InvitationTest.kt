package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in rider opens "invite friends" from the menu: the screen shows the invitation page the server redirects
 * to, and the page's share call opens the share dialog, whose copy channel puts the page's text with the code on the clipboard. A friend's
 * accept link registers the invitation's code.
 */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    @Test
    fun riderInvitesFriendsFromTheMenu() {
        SignedInRider.signUp()
        val (activity, main) = SignedInRider.start()
        SignedInRider.openMenuItem(main!!, R.id.item_invitation)
        val invitation = SignedInRider.waitForShown(InvitationView::class.java)
        val webView = shadowOf(invitation.findViewById<WebView>(R.id.web_view)!!)
        val page = SignedInRider.waitFor { webView.lastLoadedUrl }
        assertEquals(System.getProperty("rider.api.baseUrl") + "web/invitation", page)

        // What the page's script calls on its share button.
        (webView.getJavascriptInterface("tada") as InvitationView.JsBridge).openShareDialog("""{"dialogTitle":{"value":"Invite friends"},
            "textToShare":{"value":"Ride with me: code RIDER7"},"brazeEventsOnShare":[]}""")
        val dialog = SignedInRider.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(SignedInRider.texts(dialog.window!!.decorView).contains("Invite friends"))
        // The first channel (the row shows as many as fit): the text goes to the clipboard.
        SignedInRider.findText(dialog.window!!.decorView, activity.getString(R.string.share_dialog_copy))!!.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Ride with me: code RIDER7", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun acceptLinkRegistersTheInvitationCode() {
        SignedInRider.signUp()
        // A friend's shared invitation link, as Branch hands its deep-link path on at a cold start.
        SignedInRider.start(Intent(Intent.ACTION_VIEW, Uri.parse("accept?code=RIDE10")))
        SignedInRider.waitFor {
            api.listCoupons(UserListCouponsParams(null, null, null, null, null, null, null, null, null, null, false)).blockingGet()
                .coupons.firstOrNull { it.couponCode == "RIDE10" }
        }
    }
}
