/*
 * Plays the reverse of the show animation: over 200 ms the dim view fades from 1 to 0 and the
 * panel slides down by its height, read when subscribed. addAnimatorCompletion ties the set's end
 * to the emitter, so dismiss removes the view only after this animation.
 */
package app.menu.vehiclecreator

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.ui.transition.TransitionInterpolators
import app.util.addAnimatorCompletion
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

internal class HideAnimationCompletable(private val bottomSelector: BottomSelectorView) : CompletableOnSubscribe {

  override fun subscribe(emitter: CompletableEmitter) = AnimatorSet().apply {
    duration = 200

    play(ObjectAnimator.ofFloat(bottomSelector.dimOf(), View.ALPHA, 1F, 0F))
    play(ObjectAnimator.ofFloat(bottomSelector.bottomOf(), View.TRANSLATION_Y, 0F, bottomSelector.bottomOf().height.toFloat()).also {
      it.interpolator = TransitionInterpolators.EASE_IN_OUT
    })
  }.also { it.addAnimatorCompletion(emitter) }.start()
}
