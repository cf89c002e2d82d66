/*
 * Runs the selector's exit animation as a Completable source. On subscribe, the dim view fades
 * from opaque to transparent over 200 ms. At the same time the bottom container slides down by its
 * own height over 400 ms. The emitter is given to the set for completion before it starts.
 */
package app.ride.requesttag

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.ui.transition.TransitionInterpolators
import app.util.addAnimatorCompletion
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView

class FadeOutAnimation(private val view: RequestTagSelectorView) :
    CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val animatorSet = AnimatorSet()

        animatorSet.play(
            ObjectAnimator.ofFloat(
                RequestTagSelectorView.dimViewOf(view),
                View.ALPHA,
                1f,
                0f
            ).setDuration(200L)
        )

        run {
            val bottomContainer = RequestTagSelectorView.bottomContainerOf(view)

            // The end offset is the container's measured height at subscribe time, so a container
            // of height 0 does not move.
            animatorSet.play(
                ObjectAnimator.ofFloat(
                    bottomContainer,
                    View.TRANSLATION_Y,
                    0f,
                    bottomContainer.height.toFloat()
                ).apply {
                    duration = 400L
                    interpolator = TransitionInterpolators.EASE_IN_OUT
                }
            )
        }

        // This is attached before start. The two animators have no ordering, so both start
        // together and the set lasts as long as the 400 ms slide.
        animatorSet.addAnimatorCompletion(emitter)
        animatorSet.start()
    }
}
