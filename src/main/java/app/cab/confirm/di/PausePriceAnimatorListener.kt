/*
 * When the price animation pauses, this resets the original-price text to gray500 at full opacity.
 * Resuming changes nothing.
 */
package app.cab.confirm.di

import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.core.content.ContextCompat
import kr.co.talvatix.tada.R

class PausePriceAnimatorListener(
    val owner: RideTypeItemView,
    blinkAnimatorSet: ObjectAnimator,
    layoutTransitionSet: ObjectAnimator,
    pauseAnimatorSet: ObjectAnimator
) : Animator.AnimatorPauseListener {
    override fun onAnimationPause(animator: Animator) {
        owner.originalPriceAnimTextView.setTextColor(
            ContextCompat.getColor(owner.context, R.color.gray500)
        )
        // Alpha is forced to 1 so the paused text is fully visible, whatever value the animation
        // had reached.
        owner.originalPriceAnimTextView.alpha = 1.0f
    }

    override fun onAnimationResume(animator: Animator) {
    }
}
