/*
 * Fans one View focus change out to registered listeners, keeping a lazily created list that holds
 * no duplicates.
 */
package app.view.corner

import android.view.View
import java.util.ArrayList

class FocusChangeDispatcher : FocusChangeSupport, View.OnFocusChangeListener {

  var listeners: ArrayList<View.OnFocusChangeListener>? = null

  /**
   * Reporting focus is not supported; any call throws.
   */
  override fun hasFocus(): Boolean = throw UnsupportedOperationException()

  override fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
    // Removing before any add, or removing a listener that is not registered, does nothing.
    listeners?.remove(listener)
  }

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    // iterate over a copy so listeners may unregister themselves while being notified
    listeners?.toList()?.forEach {
      it.onFocusChange(v, hasFocus)
    }
  }

  override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
    // A null listener is ignored.
    if (listener == null) return
    if (listeners == null) {
      listeners = arrayListOf()
    }
    // The contains check keeps one listener from being notified twice per change.
    if (listeners?.contains(listener) == false) {
      listeners?.add(listener)
    }
  }
}
