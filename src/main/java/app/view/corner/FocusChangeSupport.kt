/*
 * Contract for adding and removing focus-change listeners and for querying focus.
 */
package app.view.corner

import android.view.View

interface FocusChangeSupport {

  fun hasFocus(): Boolean
  fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?)
  fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?)
}
