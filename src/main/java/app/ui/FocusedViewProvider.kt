/*
 * Supplies the activity's currently focused view, or null when none has focus.
 */
package app.ui

import android.app.Activity
import android.view.View

class FocusedViewProvider(val activity: Activity) : (() -> View?) {
  override fun invoke(): View? {
    return activity.currentFocus
  }
}
