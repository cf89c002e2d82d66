/*
 * When an animation ends, replaces the view's title text and sets the title's alpha to 0, so the
 * new text starts invisible.
 */
package app.home

import android.animation.Animator
import kr.co.talvatix.tada.rider.root.main.home.HomeView

class SubtitleResetListener(val view: HomeView, val text: String) : Animator.AnimatorListener {
	override fun onAnimationCancel(animator: Animator) {
	}

	override fun onAnimationEnd(animator: Animator) {
		view.title.setText(text)
		view.title.alpha = 0f
	}

	override fun onAnimationRepeat(animator: Animator) {
	}

	override fun onAnimationStart(animator: Animator) {
	}
}
