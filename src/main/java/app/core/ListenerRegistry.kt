package app.core

import java.lang.ref.WeakReference
import java.util.WeakHashMap

object ListenerRegistry {
    /**
     * Weak keys and weak listener references let both values and listeners be collected.
     */
    val listeners = WeakHashMap<Any, Set<WeakReference<ObjectListener>>>()

    /** Announces a freshly built value (a view holder) to its listeners, as a view does after inflation. */
    fun register(value: Any) = notifyListeners(value)

    /** notifyListeners under the name some views use after inflation. */
    fun initializeIfListenerExists(value: Any) = notifyListeners(value)

    /** notifyListeners under the names other views use after inflation. */
    fun notifyRxListeners(value: Any) = notifyListeners(value)

    fun notify(value: Any) = notifyListeners(value)

    fun registerListener(value: Any) = notifyListeners(value)

    // Notifies every listener registered for the value that has not been collected yet
    fun notifyListeners(value: Any) {
        listeners[value]?.mapNotNull { it.get() }.orEmpty().forEach { listener ->
            listener.onValue(value)
        }
    }
}
