package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.SignedInRider.api
import android.view.View
import android.widget.EditText
import app.review.TipAmountView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetRideReviewParams
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsParams
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult.RideExtraPaymentDTO.RideExtraPaymentType
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormView
import kr.co.talvatix.tada.rider.root.main.review.ReviewView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After drop-off (the steps of RideFollowTest) the rider writes a comment (offered under a lower rating) and gives
 * five stars; the review shows the tip amounts, the rider picks one and submits: the server holds the tip as an extra
 * payment of the ride, and the review with the comment.
 */
@RunWith(RobolectricTestRunner::class)
class RideTipTest {
    @Test
    fun riderTipsDriverWhenReviewing() {
        val (decor, review, rideId) = followRideToReview()
        ReviewView.peekRatingStarsView(review).rating = 4f
        SignedInRider.waitFor { review.findViewById<View>(R.id.custom_comment_button)?.takeIf { it.isShown } }.performClick()
        val form = SignedInRider.waitForShown(DialogFormView::class.java)
        SignedInRider.find(form, EditText::class.java)!!.setText("친절했어요")
        SignedInRider.frames(SignedInRider.controller.get(), 4)
        SignedInRider.findText(form, form.context.getString(R.string.review_custom_comment_ok))!!.performClick()
        ReviewView.peekRatingStarsView(review).rating = 5f
        val tip = SignedInRider.waitForShown(TipAmountView::class.java, review)
        tip.performClick()
        assertEquals(1, SignedInRider.waitFor { SignedInRider.texts(review).count { it == "VISA ****1111" }.takeIf { it > 0 } })
        SignedInRider.waitFor { review.findViewById<View>(R.id.confirm_button)?.takeIf { it.isEnabled } }.performClick()
        SignedInRider.waitUntil { SignedInRider.find(decor, ReviewView::class.java)?.isShown != true }
        val paid = api.listRideExtraPayments(UserListRideExtraPaymentsParams(rideId)).blockingGet().extraPayments
        assertEquals(listOf(RideExtraPaymentType.TIP to tip.amount), paid.map { it.type to it.receipt?.totalPriceKRW })
        assertEquals("친절했어요", api.getRideReview(UserGetRideReviewParams(rideId)).blockingGet().review!!.reason?.value)
    }
}
