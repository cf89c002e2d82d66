/*
 * Attach-state listener built from two optional lambdas, each run with the listener as receiver so
 * it can remove itself.
 */
package app.ui

import android.view.View

data class SimpleViewOnAttachStateChangeListener(
  val onViewAttachedFromWindow: (SimpleViewOnAttachStateChangeListener.(View?) -> Unit)? = null,
  val onViewDetachedFromWindow: (SimpleViewOnAttachStateChangeListener.(View?) -> Unit)? = null,
) : View.OnAttachStateChangeListener {

  /**
   * A null lambda makes the matching event a no-op.
   */
  override fun onViewAttachedToWindow(view: View) {
    onViewAttachedFromWindow?.invoke(this, view)
  }

  override fun onViewDetachedFromWindow(view: View) {
    onViewDetachedFromWindow?.invoke(this, view)
  }
}
