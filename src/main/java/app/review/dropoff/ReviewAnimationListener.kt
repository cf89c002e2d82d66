/*
 * When the current animation ends, swaps in the yes or the no star animation depending on
 * positive. It plays the intro from "start" to "loopstart" once, then loops from "loopstart" to
 * "loopend" without end.
 */
package app.review.dropoff

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView

class ReviewAnimationListener(
    private val view: AppReviewView,
    val positive: Boolean
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Removing this listener first keeps it from running again when the newly set animation
        // ends.
        view.animationView.removeAnimatorListener(this)
        view.animationView.setAnimation(if(positive) R.raw.ani_beggingforstar_yes else R.raw.ani_beggingforstar_no)

        // Play the intro segment once, then loop the marked section
        view.animationView.setMinAndMaxFrame("start", "loopstart", false)
        view.animationView.playAnimation()

        view.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Detaching before the loop starts keeps this handler from restarting playback if
                // the looping animation is later ended or cancelled.
                view.animationView.removeAnimatorListener(this)
                view.animationView.setMinAndMaxFrame("loopstart", "loopend", false)
                view.animationView.repeatCount = ValueAnimator.INFINITE
                view.animationView.playAnimation()
            }
        })
    }
}
