package app.cab.confirm.di

import android.animation.Animator
import android.animation.AnimatorSet

// Starts the given set once the observed animation has ended.
class LoopAnimatorListener(
    private val animatorSet: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    /**
     * Android also calls this after a cancel, so cancelling does not stop the set from starting.
     */
    override fun onAnimationEnd(animator: Animator) {
        animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
