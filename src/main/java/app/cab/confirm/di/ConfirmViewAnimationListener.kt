/*
 * Calls onComplete on the view's optionSelectionSubject when the animation ends. Cancel, repeat
 * and start are ignored, though on Android a cancelled animation still reaches onAnimationEnd.
 */
package app.cab.confirm.di

import android.animation.Animator
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

internal class ConfirmViewAnimationListener(
    private val view: ConfirmView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.optionSelectionSubject.onComplete()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
