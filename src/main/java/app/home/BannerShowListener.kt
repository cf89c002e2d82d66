/*
 * Shows the given home banner on the view once the animation ends; start, repeat and cancel are
 * ignored.
 */
package app.home

import android.animation.Animator
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import kr.co.talvatix.tada.rider.root.main.home.HomeView

class BannerShowListener(
	val switcher: HomeView, val banner: UserGetUserStatusResult.HomeBanner
) : Animator.AnimatorListener {
	override fun onAnimationCancel(animator: Animator) {
	}

	/**
	 * Android also calls this after a cancel, so a cancelled animation still shows the banner.
	 */
	override fun onAnimationEnd(animator: Animator) {
		val view = switcher
		view.showBanner(banner)
	}

	override fun onAnimationRepeat(animator: Animator) {
	}

	override fun onAnimationStart(animator: Animator) {
	}
}
