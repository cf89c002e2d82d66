/*
 * Animation listener that, when the animation ends, hides the main view's dim layer and app review
 * container, then detaches the app review router from the main router.
 */
package app.rider.main

import android.view.animation.Animation
import app.util.setGone
import kr.co.talvatix.tada.rider.root.main.MainRouter
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewRouter

class AnimationEndRouterListener(
    private val mainRouter: MainRouter,
    private val appReviewRouter: AppReviewRouter
) : Animation.AnimationListener {
    /**
     * Start and repeat events are ignored.
     */
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        mainRouter.view.dimView.setGone()
        mainRouter.view.appReviewContainer.setGone()
        mainRouter.detachChild(appReviewRouter)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
