/*
 * Animator listener that sets the review view's animator field to null when an animation ends.
 * Android also calls onAnimationEnd after a cancel, so a cancel clears the field too.
 */
package app.review

import android.animation.Animator
import kr.co.talvatix.tada.rider.root.main.review.ReviewView

class AnimationClearListener(private val outer: ReviewView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        outer.animator = null
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
