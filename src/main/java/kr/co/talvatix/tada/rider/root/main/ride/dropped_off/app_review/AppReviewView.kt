/*
 * Shows a two-step app-rating prompt whose flow is driven by a three-value State. Inflation sets
 * the question texts, fades in the buttons and plays an intro Lottie segment before a looping one.
 * The click subscriptions set up in detach read the current state: the first answer moves ASK to
 * SATISFIED or DISSATISFIED, plays the closing segment and swaps the texts, and the second click
 * hands the choice to the interactable. setState mirrors each change to the interactable.
 */
package kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.di.session.AnalyticsEvent
import app.review.dropoff.AppReviewPresenter as AppReviewInteractable
import app.review.dropoff.AppReviewPresenter
import app.review.dropoff.ReviewAnimationListener
import app.util.throttledClicks
import app.util.untilDetachObservable
import app.util.viewProperty
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class AppReviewView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs), Detachable {

    val container: View by viewProperty(R.id.app_review_container)
    private val bottomContainer: View by viewProperty(R.id.bottom_container)
    val animationView: LottieAnimationView by viewProperty(R.id.animation_view)
    private val messageView: TextView by viewProperty(R.id.message)
    private val noButton: Button by viewProperty(R.id.no)
    private val yesButton: Button by viewProperty(R.id.yes)

    lateinit var presenter: AppReviewPresenter

    /**
     * Re-evaluated on every access, so the interactable may be null, and every call through it
     * uses ?. and is skipped when it is.
     */
    lateinit var interactableDelegate: () -> AppReviewInteractable?
    val interactable: AppReviewInteractable?
        get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor's preview nothing below runs, so only the inflated layout is shown.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyRxListeners(this)

        messageView.setText(R.string.app_review_ask_satisfaction_message)
        noButton.setText(R.string.app_review_ask_satisfaction_action_no)
        yesButton.setText(R.string.app_review_ask_satisfaction_action_yes)

        // Fades the buttons' container from transparent to opaque over 500 ms after a 200 ms
        // delay; its two listeners chain the Lottie segments to this fade.
        ObjectAnimator.ofFloat(bottomContainer, View.ALPHA, 0f, 1f).apply {
            duration = 500L
            startDelay = 200L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) = Unit
                // Plays the segment between the "start" and "loopstart" markers once, as the fade
                // begins.
                override fun onAnimationStart(animator: Animator) {
                    animationView.setMinAndMaxFrame("start", "loopstart", false)
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
                // When the fade ends, loops the "loopstart" to "loopend" segment with no end,
                // until showResult replaces it.
                override fun onAnimationEnd(animator: Animator) {
                    animationView.setMinAndMaxFrame("loopstart", "loopend", false)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }
            })
            start()
        }
    }

    override fun detach() {
        // State must be set before the subscriptions below, because their handlers read the
        // lateinit state.
        setState(State.ASK)
        noButton.throttledClicks(onClick = {
            when (state) {
                State.ASK -> AnalyticsEvent.APP_REVIEW_SATISFACTION_NO
                State.SATISFIED -> AnalyticsEvent.APP_REVIEW_REVIEW_NO
                State.DISSATISFIED -> AnalyticsEvent.APP_REVIEW_FEEDBACK_NO
            }
        }).untilDetachObservable(this@AppReviewView)
            .subscribeBy(onNext = {
                when (state) {
                    // A "no" to the first question means dissatisfied: the prompt switches to the
                    // feedback texts.
                    State.ASK -> {
                        setState(State.DISSATISFIED)
                        showResult(false)
                        interactable?.trackNotRated()
                    }
                    State.SATISFIED -> {
                        interactable?.declineRating()
                    }
                    State.DISSATISFIED -> {
                        interactable?.closeReview()
                    }
                }
            })
        // Mirrors the "no" button: in ASK it moves to SATISFIED, and afterwards it triggers the
        // action matching the state.
        yesButton.throttledClicks(onClick = {
            when (state) {
                State.ASK -> AnalyticsEvent.APP_REVIEW_SATISFACTION_YES
                State.SATISFIED -> AnalyticsEvent.APP_REVIEW_REVIEW_YES
                State.DISSATISFIED -> AnalyticsEvent.APP_REVIEW_FEEDBACK_YES
            }
        }).untilDetachObservable(this@AppReviewView)
            .subscribeBy(onNext = {
                when (state) {
                    State.ASK -> {
                        setState(State.SATISFIED)
                        showResult(true)
                        interactable?.trackRated()
                    }
                    State.SATISFIED -> {
                        interactable?.openStoreRating()
                    }
                    State.DISSATISFIED -> {
                        interactable?.sendFeedbackEmail()
                    }
                }
            })
    }

    /**
     * Called only from the ASK branches, which change the state first, so the closing segment and
     * its listener are added once per first answer. The texts change in place instead of a new
     * screen appearing.
     */
    private fun showResult(satisfied: Boolean) {
        animationView.setMinAndMaxFrame("loopend", "end", false)
        animationView.repeatCount = 0
        animationView.playAnimation()
        animationView.addAnimatorListener(ReviewAnimationListener(this, satisfied))
        fadeOutThenSetText(messageView, if (satisfied) R.string.app_review_satisfied_message else R.string.app_review_dissatisfied_message)
        fadeOutThenSetText(noButton, if (satisfied) R.string.app_review_satisfied_action_no else R.string.app_review_dissatisfied_action_no)
        fadeOutThenSetText(yesButton, if (satisfied) R.string.app_review_satisfied_action_yes else R.string.app_review_dissatisfied_action_yes)
    }

    /**
     * Fades the view out over 200 ms, sets the new text only when that fade ends so the change is
     * hidden, then fades back in over 500 ms; for example, the text reappears fully about 700 ms
     * after the call.
     */
    fun fadeOutThenSetText(view: TextView, textResId: Int) {
        view.animate().alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200L)
            .withEndAction {
                view.setText(textResId)
                view.animate().alpha(1f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(500L)
                    .start()
            }
            .start()
    }

    /**
     * Uninitialized until detach calls setState(State.ASK); reading it earlier throws.
     */
    private lateinit var state: State

    /**
     * Keeps the view's state and the interactable's state in step; with a null interactable only
     * the local state changes.
     */
    private fun setState(state: State) {
        this.state = state
        interactable?.setState(state)
    }


    /**
     * ASK is the opening question; SATISFIED leads to the store rating and DISSATISFIED leads to
     * the feedback email.
     */
    enum class State {
        ASK,
        SATISFIED,
        DISSATISFIED
    }
}
