/*
 * Completable source that animates the cancel-reason view's translationY over 300 ms. It runs from
 * the current value to the view's own height and completes the emitter when the animator ends.
 */
package app.ride.canceled.cancelreason

import app.util.addAnimatorCompletion
import android.animation.ObjectAnimator
import android.view.View
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonView

import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.core.CompletableEmitter

class CancelReasonEntranceCompletable(val view: CancelReasonView) : CompletableOnSubscribe {
  override fun subscribe(source: CompletableEmitter) {
    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat())
        .apply { duration = 300L }
        .also { it.addAnimatorCompletion(source) }
        .start()
  }
}
