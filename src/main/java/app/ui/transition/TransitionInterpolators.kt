/*
 * Shares one cubic Bézier interpolator with control points (0.6, 0) and (0.35, 1).
 */
package app.ui.transition

import android.view.animation.PathInterpolator

object TransitionInterpolators {

    val EASE_IN_OUT: PathInterpolator = PathInterpolator(0.6f, 0f, 0.35f, 1f)
}
