/*
 * When the animation ends, posts a next-banner trigger on the view after 3500 ms; other animator
 * events are ignored.
 */
package app.home

import android.animation.Animator
import kr.co.talvatix.tada.rider.root.main.home.HomeView

class HomeShowDelayListener(val view: HomeView) : Animator.AnimatorListener {
	override fun onAnimationCancel(animator: Animator) {
	}

	override fun onAnimationEnd(animator: Animator) {
		view.postDelayed({ view.nextBannerTrigger.onNext(Unit) }, 3500L)
	}

	override fun onAnimationRepeat(animator: Animator) {
	}

	override fun onAnimationStart(animator: Animator) {
	}
}
