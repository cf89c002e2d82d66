/*
 * Lists the actions the review view can trigger, and AppReviewInteractor implements every one of
 * them.
 */
package app.review.dropoff

import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView

interface AppReviewPresenter {
    fun openStoreRating()
    fun declineRating()
    fun closeReview()
    fun sendFeedbackEmail()
    fun trackNotRated()
    fun setState(state: AppReviewView.State)
    fun trackRated()
}
