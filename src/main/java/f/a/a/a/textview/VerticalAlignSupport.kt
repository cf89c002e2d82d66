/*
 * Declares the vertical-center flag and holds per-typeface ratio caches shared by every
 * implementation.
 */
package f.a.a.a.textview

import android.graphics.Typeface
import java.util.WeakHashMap

/**
 * TextView supporting Font Line Center Alignment.
 */
interface VerticalAlignSupport {

  var verticalCenterAlign: Boolean

  companion object {
    val ratios = mutableMapOf<Typeface, Float>()
    val weakRatios = WeakHashMap<Typeface, Float>()
  }
}
