package app.ride.canceled.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import io.reactivex.rxjava3.core.c
import io.reactivex.rxjava3.core.e
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView

class CanceledEntranceCompletable(val view: CanceledView) : e {

  override fun a(emitter: c) {
    CanceledView.requireBinding(view).run {
      d1.s.l.M2(dim)
      d1.s.l.M2(timeoutContainer)
    }

    val animatorSet = AnimatorSet()
    animatorSet.apply {
      // The set's duration applies to every child, and separate play calls start together, so both
      // run 300 ms at once.
      duration = 300L
      play(ObjectAnimator.ofFloat(CanceledView.requireBinding(view).dim, View.ALPHA, 0f, 1f))
      play(ObjectAnimator.ofFloat(CanceledView.requireBinding(view).timeoutContainer,
          View.TRANSLATION_Y, CanceledView.requireBinding(view).timeoutContainer.height.toFloat(), 0f))
    }

    d1.s.l.e(animatorSet, emitter)
    animatorSet.start()
  }
}
