/*
 * Handles the user's choices on the review prompt: opening the store page, declining, closing or
 * sending a feedback email. Rating choices are logged to the server, and each outcome is passed to
 * the parent through AppReviewListener. The view reports the State it shows through setState, and
 * handleBackPress maps that state to the matching exit. The four lateinit properties must be set
 * before any presenter method is called.
 */
package app.review.dropoff

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rx.actions.defaultSubscribe
import app.ui.state.buildUserAgent
import app.util.untilInactiveCompletable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewRouter
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView

class AppReviewInteractor: RibInteractor<AppReviewPresentable, AppReviewRouter>(), AppReviewPresenter {

    lateinit var listener: AppReviewListener
    lateinit var context: Context
    lateinit var apiController: RiderRepository
    lateinit var prefs: RiderState

    /**
     * Stays null until setState is first called, and while it is null back presses are not
     * consumed.
     */
    private var state: AppReviewView.State? = null
    val presenting by lazy { Presenting() }

    override fun handleBackPress(): Boolean {
        // ASK backs out as a cancel, DISSATISFIED counts as declining and is logged, and SATISFIED
        // simply closes.
        when (state ?: return false) {
            AppReviewView.State.ASK -> listener.onCanceled()
            AppReviewView.State.DISSATISFIED -> declineRating()
            AppReviewView.State.SATISFIED -> listener.onClosed()
        }
        return true
    }

    override fun openStoreRating() {
        val appPackageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (exception: ActivityNotFoundException) {
            // No store app installed: open the store page in a browser instead
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }

        // If the browser fallback also finds no activity, its exception propagates and neither
        // this log nor the listener call runs.
        apiController.logAppReview(true).untilInactiveCompletable(this).defaultSubscribe({})
        listener.onStoreRatingOpened()
    }

    override fun declineRating() {
        apiController.logAppReview(false).untilInactiveCompletable(this).defaultSubscribe({})
        listener.onRatingDeclined()
    }

    override fun closeReview() {
        listener.onClosed()
    }

    override fun sendFeedbackEmail() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_review_feedback_email_subject))
        // The blank leading lines leave room for the user's message above the body, and trimMargin
        // strips each line up to its '|'. A missing user id becomes an empty value after
        // "user-id:".
        intent.putExtra(Intent.EXTRA_TEXT, """
                    |
                    |
                    |
                    |
                    |${context.getString(R.string.app_review_feedback_email_body)}
                    |===============
                    |user-agent: ${buildUserAgent(context, "Tada")}
                    |user-id: ${prefs.user.get()?.id ?: ""}
                """.trimMargin())
        // When no app handles ACTION_SENDTO, the method returns early, so onFeedbackEmailSent is
        // never reported.
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // No email app installed: there is nothing to open
            return
        }

        listener.onFeedbackEmailSent()
    }

    override fun setState(state: AppReviewView.State) {
        this.state = state
    }

    /**
     * Logs satisfaction through logAppSatisfaction, which is separate from the logAppReview call
     * used for the store-rating choice. The subscription ignores the result.
     */
    override fun trackNotRated() {
        apiController.logAppSatisfaction(false).untilInactiveCompletable(this).defaultSubscribe({})
    }

    override fun trackRated() {
        apiController.logAppSatisfaction(true).untilInactiveCompletable(this).defaultSubscribe({})
    }

    interface AppReviewListener {
        fun onStoreRatingOpened()
        fun onCanceled()
        fun onFeedbackEmailSent()
        fun onClosed()
        fun onRatingDeclined()
    }

    class Presenting

}
