/*
 * Turns the original-price text blue when the price animation starts; the other animator callbacks
 * do nothing.
 */
package app.cab.confirm.di

import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.core.content.ContextCompat
import kr.co.talvatix.tada.R

class TextColorAnimatorListener(
    val owner: RideTypeItemView,
    blinkAnimatorSet: ObjectAnimator,
    layoutTransitionSet: ObjectAnimator,
    pauseAnimatorSet: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    /**
     * Color changes only at start. PausePriceAnimatorListener switches the same view to gray500 on
     * pause, and nothing here changes the color on end or cancel.
     */
    override fun onAnimationStart(animator: Animator) {
        owner.originalPriceAnimTextView.setTextColor(
            ContextCompat.getColor(owner.context, R.color.tada_blue)
        )
    }
}
