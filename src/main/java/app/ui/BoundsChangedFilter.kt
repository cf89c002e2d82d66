package app.ui

import io.reactivex.rxjava3.functions.Predicate
import com.jakewharton.rxbinding4.view.ViewLayoutChangeEvent

object BoundsChangedFilter : Predicate<Any> {

  override fun test(t: Any): Boolean {
    // Throws ClassCastException for any input that is not a ViewLayoutChangeEvent.
    val bounds = t as ViewLayoutChangeEvent
    return bounds.right - bounds.left != bounds.oldRight - bounds.oldLeft || bounds.bottom - bounds.top != bounds.oldBottom - bounds.oldTop
  }
}
