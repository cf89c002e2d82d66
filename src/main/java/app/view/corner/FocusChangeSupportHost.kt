/*
 * Lets a type meet FocusChangeSupport by forwarding listener add and remove to a delegate it
 * supplies. hasFocus gets no default, so implementers must still define it.
 */
package app.view.corner

import android.view.View

interface FocusChangeSupportHost : FocusChangeSupport {

  val onFocusChangeListenerSupportDelegate: FocusChangeSupport

  override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
    onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
  }

  override fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
    onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
  }
}
