/*
 * Turns a layout-change event into its new width and height.
 */
package app.ui

import io.reactivex.rxjava3.functions.Function
import com.jakewharton.rxbinding4.view.ViewLayoutChangeEvent

object BoundsToSizeMapper : Function<Any, Pair<Int, Int>> {

  override fun apply(t: Any): Pair<Int, Int> {
    // Any input that is not a ViewLayoutChangeEvent fails here with ClassCastException.
    val bounds = t as ViewLayoutChangeEvent
    // Example: right=30, left=10, bottom=50, top=20 yields Pair(20, 30).
    return Pair(bounds.right - bounds.left, bounds.bottom - bounds.top)
  }

}
