/*
 * Bridges Animator callbacks to a CompletableEmitter: end completes, cancel errors.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import io.reactivex.rxjava3.core.CompletableEmitter

class CompletableAnimatorListener(private val completable: CompletableEmitter) : AnimatorListenerAdapter() {

  override fun onAnimationCancel(animation: Animator) {
    if (completable.isDisposed) {
      return
    }
    completable.tryOnError(Exception("Animation Canceled"))
  }

  override fun onAnimationEnd(animation: Animator) {
    // Android still calls onAnimationEnd after a cancel; the error has already disposed the
    // emitter, so this returns early.
    if (completable.isDisposed) {
      return
    }
    completable.onComplete()
  }
}
