/*
 * Callback that notifyListeners in ListenerRegistry calls with the value for each live listener.
 */
package app.core

interface ObjectListener {
    fun onValue(value: Any)
}
