/*
 * Bridges animator callbacks to two Completable emitters: a cancel errors errorEmitter, an end
 * completes completeEmitter, and start and repeat are ignored.
 */
package app.ui.transition

import android.animation.Animator
import io.reactivex.rxjava3.core.CompletableEmitter

class CompletableAnimatorListener(
    private val completeEmitter: CompletableEmitter,
    private val errorEmitter: CompletableEmitter
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) = Unit

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so completeEmitter also completes
     * after a cancel.
     */
    override fun onAnimationCancel(animator: Animator) = errorEmitter.onError(Exception("Animation Canceled"))

    override fun onAnimationEnd(animator: Animator) = completeEmitter.onComplete()

    override fun onAnimationStart(animator: Animator) = Unit
}
