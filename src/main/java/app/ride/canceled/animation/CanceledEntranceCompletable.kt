/*
 * Runs the canceled screen's entrance as an RxJava Completable source. On subscribe it shows the
 * dim layer and the timeout container. It then fades the dim in and slides the container up into
 * place over 300 ms. The emitter completes when the animator set ends.
 */
package app.ride.canceled.animation

import app.util.addAnimatorCompletion
import app.util.setVisible
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView

import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.core.CompletableEmitter

class CanceledEntranceCompletable(val view: CanceledView) : CompletableOnSubscribe {

  override fun subscribe(emitter: CompletableEmitter) {
    CanceledView.requireBinding(view).run {
      dim.setVisible()
      timeoutContainer.setVisible()
    }

    val animatorSet = AnimatorSet()
    animatorSet.apply {
      duration = 300L
      play(ObjectAnimator.ofFloat(CanceledView.requireBinding(view).dim, View.ALPHA, 0f, 1f))
      // The slide starts from the container's current height. If it has not been laid out yet
      // (height 0), it does not move and only the dim fades.
      play(ObjectAnimator.ofFloat(CanceledView.requireBinding(view).timeoutContainer,
          View.TRANSLATION_Y, CanceledView.requireBinding(view).timeoutContainer.height.toFloat(), 0f))
    }

    animatorSet.addAnimatorCompletion(emitter)
    animatorSet.start()
  }
}
