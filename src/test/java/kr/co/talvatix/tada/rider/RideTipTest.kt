package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import android.view.View
import app.review.TipAmountView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsParams
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult.RideExtraPaymentDTO.RideExtraPaymentType
import kr.co.talvatix.tada.rider.root.main.review.ReviewView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After drop-off (the steps of RideFollowTest) the rider gives five stars; the review shows the tip amounts, the
 * rider picks one and submits, and the server holds the tip as an extra payment of the ride.
 */
@RunWith(RobolectricTestRunner::class)
class RideTipTest {
    @Test
    fun riderTipsDriverWhenReviewing() {
        val (decor, review, rideId) = followRideToReview()
        ReviewView.peekRatingStarsView(review).rating = 5f
        val tip = SignedInRider.waitForShown(TipAmountView::class.java, review)
        tip.performClick()
        SignedInRider.waitFor { review.findViewById<View>(R.id.confirm_button)?.takeIf { it.isEnabled } }.performClick()
        SignedInRider.waitUntil { SignedInRider.find(decor, ReviewView::class.java)?.isShown != true }
        val paid = api.listRideExtraPayments(UserListRideExtraPaymentsParams(rideId)).blockingGet().extraPayments
        assertEquals(listOf(RideExtraPaymentType.TIP to tip.amount), paid.map { it.type to it.receipt?.totalPriceKRW })
    }
}
