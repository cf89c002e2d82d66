/*
 * Listener that runs the second animation stage when an intro animation ends. It hides the intro,
 * moves the pager 20dp down and starts the text animation. Then, over 600 ms, it fades every given
 * view to full alpha while sliding the pager back to 0. The other listener callbacks do nothing.
 */
package app.welcome.page

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.util.dpToFloatPx
import app.util.setGone
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View

class WelcomeIntroAnimator(
        val view: WelcomePageV3View,
        val animatedViews: List<View>
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        view.binding.intro.root.setGone()
        // Setting the offset before the animator starts makes the pager slide up from 20dp rather
        // than jump. Android also calls onAnimationEnd after a cancel, so this stage runs in that
        // case too.
        view.binding.pager.translationY = view.context.dpToFloatPx(20f)
        view.binding.textAnimation.playAnimation()

        val animatorSet = AnimatorSet()
        animatorSet.duration = 600
        val playTogether = ArrayList<Animator>()
        for (animatedView in animatedViews) {
            playTogether.add(ObjectAnimator.ofFloat(animatedView, View.ALPHA, 1f))
        }
        playTogether.add(ObjectAnimator.ofFloat(view.binding.pager, View.TRANSLATION_Y, 0f))
        animatorSet.playTogether(
                playTogether
        )
        animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }
}
