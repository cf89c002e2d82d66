package kr.co.talvatix.tada.rider

import android.content.Intent
import android.view.View
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.review.ReviewView
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A rider's first review of four stars or more makes the server ask for the app's rating: at the next start the
 * app review sheet shows; the rider is satisfied and goes on to the store page.
 */
@RunWith(RobolectricTestRunner::class)
class AppReviewTest {
    @Test
    fun satisfiedRiderGoesToTheStoreReview() {
        val (decor, review, _) = followRideToReview()
        rateAndConfirm(review, 4f)
        SignedInRider.waitUntil { SignedInRider.find(decor, ReviewView::class.java)?.isShown != true }
        // The next start of the app, the rider having let it use the location (the first-start steps ask for it).
        SignedInRider.controller.pause().stop().destroy()
        val activity = SignedInRider.startWithLocation().first
        val app = RuntimeEnvironment.getApplication()
        val sheet = SignedInRider.waitFor { SignedInRider.find(activity.window.decorView, AppReviewView::class.java)?.takeIf { it.isShown } }
        sheet.findViewById<View>(R.id.yes)!!.performClick()
        SignedInRider.frames(activity)
        sheet.findViewById<View>(R.id.yes)!!.performClick()
        val store = SignedInRider.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("market://details?id=" + app.packageName, store.dataString)
        SignedInRider.waitUntil { !sheet.isAttachedToWindow }
    }
}
