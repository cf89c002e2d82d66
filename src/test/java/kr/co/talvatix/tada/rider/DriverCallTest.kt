/*
 * Takes a signed-in rider whose ride was requested before the app starts to the matched screen,
 * where the driver profile's call button is pressed and its confirmation dialog accepted. The test
 * then expects a call or dial intent whose data is "tel:" plus the virtual number the server
 * returns for that ride's id. CALL_PHONE is granted before the activity starts.
 */
package kr.co.talvatix.tada.rider

import android.Manifest
import android.content.Intent
import android.view.View
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetRideDriverVirtualPhoneNumberParams
import kr.co.talvatix.tada.rider.SignedInRider.find
import kr.co.talvatix.tada.rider.SignedInRider.findText
import kr.co.talvatix.tada.rider.SignedInRider.waitFor
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * During a matched ride the driver's profile shows on the matched screen; its call button asks for confirmation,
 * then for CALL_PHONE, and calls the driver on the virtual number the server gives for the ride.
 */
@RunWith(RobolectricTestRunner::class)
class DriverCallTest {
    @Test
    fun callButtonCallsTheDriversVirtualNumber() {
        // Pauses the shadow choreographer, so frame callbacks are not run automatically as they
        // are posted.
        ShadowChoreographer.setPaused(true)
        SignedInRider.signUp()
        // The ride exists before the start, so the app opens on that ride rather than reaching it
        // through the request screens.
        val ride = SignedInRider.requestRideThroughClient()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)

        val activity = SignedInRider.start().first
        val profile = waitFor { find(SignedInRider.decor, RideDriverProfileView::class.java)?.takeIf { it.isShown && it.isAttachedToWindow } }
        val call = profile.findViewById<View>(R.id.call_button)!!
        // The button can show before its listener is set, and a click then would do nothing, so
        // the test waits for the listener.
        waitFor { call.takeIf { it.hasOnClickListeners() } }.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(SignedInRider.texts(dialog.window!!.decorView).contains(activity.getString(R.string.matched_call_confirm)))
        findText(dialog.window!!.decorView, activity.getString(R.string.common_ok))!!.performClick()
        // Either action passes, so the check does not depend on which intent the app chooses.
        val intent = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CALL || it.action == Intent.ACTION_DIAL } }
        val number = SignedInRider.api.getRideDriverVirtualPhoneNumber(UserGetRideDriverVirtualPhoneNumberParams(ride.id)).blockingGet().driverVirtualPhoneNumber
        assertEquals("tel:$number", intent.data.toString())
    }
}
