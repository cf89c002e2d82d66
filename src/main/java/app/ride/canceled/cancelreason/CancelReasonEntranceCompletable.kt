package app.ride.canceled.cancelreason

import android.animation.ObjectAnimator
import android.view.View
import io.reactivex.rxjava3.core.c
import io.reactivex.rxjava3.core.e
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonView

class CancelReasonEntranceCompletable(val view: CancelReasonView) : e {
  override fun a(source: c) {
    // With a single value the animation starts from the current offset and ends at the view's
    // height, e.g. 0 to 400 px.
    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat())
        .apply { duration = 300L }
        .also { d1.s.l.e(it, source) }
        .start()
  }
}
