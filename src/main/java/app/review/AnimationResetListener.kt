/*
 * Animator listener that clears the review view's animator field once an animation ends. A cancel
 * also leads to onAnimationEnd, so that path clears it too.
 */
package app.review

import android.animation.Animator
import kr.co.talvatix.tada.rider.root.main.review.ReviewView

class AnimationResetListener(private val outer: ReviewView) : Animator.AnimatorListener {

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
