/*
 * A Runnable that, when run, puts the review view's rating stars back to 0.5.
 */
package app.review

import kr.co.talvatix.tada.rider.root.main.review.ReviewView

class RatingResetRunnable(private val outer: ReviewView) : Runnable {
    override fun run() {
        ReviewView.peekRatingStarsView(outer).setRating(0.5f)
    }
}
