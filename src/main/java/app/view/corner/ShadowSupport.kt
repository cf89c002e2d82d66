/*
 * Extends CornerSupport with setters for shadow color, x and y offsets, and radius.
 */
package app.view.corner

import androidx.annotation.ColorInt

interface ShadowSupport : CornerSupport {

  fun setShadowColor(@ColorInt shadowColor: Int)
  fun setShadowDx(dx: Float)
  fun setShadowDy(dy: Float)
  fun setShadowRadius(radius: Float)
}
