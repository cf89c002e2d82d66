/*
 * Mutable holder of an enabled flag and an optional view.
 */
package app.view.corner

import android.view.View

class ViewState : StateMarker {
  var enabled = false
  var view: View? = null
}
