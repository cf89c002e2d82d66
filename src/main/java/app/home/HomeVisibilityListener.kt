/*
 * Starts the title's enter animation on the view once the current animation ends; start, repeat
 * and cancel do nothing.
 */
package app.home

import android.animation.Animator
import kr.co.talvatix.tada.rider.root.main.home.HomeView

class HomeVisibilityListener(val view: HomeView, text: String) : Animator.AnimatorListener {
	override fun onAnimationCancel(animator: Animator) {
	}

	override fun onAnimationEnd(animator: Animator) {
		view.animateTitleIn(true)
	}

	override fun onAnimationRepeat(animator: Animator) {
	}

	override fun onAnimationStart(animator: Animator) {
	}
}
