/*
 * Provides the subscribe body for a Completable that slides view into place along one axis while
 * otherView slides out the opposite way by its own size, both over duration. The direction picks
 * the axis and sign. Both views have their translations reset, then an AnimatorSet animates them
 * together, and its end callback completes the emitter. Sizes are read at subscription, so the
 * views should already be laid out, or a zero size gives no movement.
 */
package app.ui.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class SlideTransition(
    private val direction: SlideDirection,
    private val view: View,
    private val otherView: View,
    private val duration: Long
) : CompletableOnSubscribe {

    // Slides view in from the given side while otherView moves out; completes when the animation ends.
    override fun subscribe(emitter: CompletableEmitter) {
        // Only BOTTOM and RIGHT give view a positive starting offset, and TOP and LEFT take the
        // negative branch.
        val verticalDirection = direction == SlideDirection.BOTTOM
        val horizontalDirection = direction == SlideDirection.RIGHT
        when (direction) {
            SlideDirection.LEFT, SlideDirection.RIGHT -> {
                // Example: RIGHT with width 1080 starts view at 1080, off its right edge, and
                // otherView ends at -1080; LEFT mirrors both signs.
                view.translationX = Math.copySign(view.width.toFloat(), if (horizontalDirection) 1f else -1f)
                view.translationY = 0f
                // Resetting otherView here makes its animation start from 0 even if an earlier
                // transition left it shifted, since the from values below read these fields.
                otherView.translationX = 0f
                otherView.translationY = 0f

                val enterAnim = AnimatorSet()
                // The set's duration is applied to both child animators.
                enterAnim.duration = duration
                enterAnim.playTogether(
                    ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_X,
                        *floatArrayOf(view.translationX, 0f)
                    ),
                    ObjectAnimator.ofFloat(
                        otherView,
                        View.TRANSLATION_X,
                        *floatArrayOf(
                            otherView.translationX,
                            Math.copySign(otherView.width.toFloat(), if (horizontalDirection) -1f else 1f)
                        )
                    )
                )
                // Cancel is ignored, but Android still calls onAnimationEnd after a cancel, so the
                // Completable also completes then; it never errors.
                enterAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) = Unit

                    override fun onAnimationEnd(animator: Animator) = emitter.onComplete()

                    override fun onAnimationRepeat(animator: Animator) = Unit

                    override fun onAnimationStart(animator: Animator) = Unit
                })
                enterAnim.start()
            }
            SlideDirection.TOP, SlideDirection.BOTTOM -> {
                view.translationX = 0f
                // Example: BOTTOM with height 600 starts view at 600, below its place, and moves
                // otherView to -600; TOP flips both signs.
                view.translationY = Math.copySign(view.height.toFloat(), if (verticalDirection) 1f else -1f)
                otherView.translationX = 0f
                otherView.translationY = 0f

                val enterAnim = AnimatorSet()
                enterAnim.duration = duration
                enterAnim.playTogether(
                    ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_Y,
                        *floatArrayOf(view.translationY, 0f)
                    ),
                    ObjectAnimator.ofFloat(
                        otherView,
                        View.TRANSLATION_Y,
                        *floatArrayOf(
                            otherView.translationY,
                            Math.copySign(otherView.height.toFloat(), if (verticalDirection) -1f else 1f)
                        )
                    )
                )
                enterAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) = Unit

                    override fun onAnimationEnd(animator: Animator) = emitter.onComplete()

                    override fun onAnimationRepeat(animator: Animator) = Unit

                    override fun onAnimationStart(animator: Animator) = Unit
                })
                enterAnim.start()
            }
        }
    }
}
