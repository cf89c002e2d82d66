/*
 * Animator listener that shows the premium suggestion delayMillis after its animation starts, by
 * posting to the view. Cancel, end and repeat do nothing, so the posted show still runs after a
 * cancel.
 */
package app.ride.canceled.animation

import app.util.setVisible
import android.animation.Animator
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView

class PremiumSuggestionDelayListener(
        val view: CanceledView,
        val delayMillis: Long
) : Animator.AnimatorListener {
  override fun onAnimationStart(animator: Animator) {
    view.postDelayed({
      CanceledView.requireBinding(view).premiumSuggestion.setVisible()
    }, delayMillis)
  }

  override fun onAnimationCancel(animator: Animator) {}

  override fun onAnimationEnd(animator: Animator) {}

  override fun onAnimationRepeat(animator: Animator) {}
}
