package app.core

import java.lang.ref.WeakReference
import java.util.WeakHashMap

object ListenerRegistry {
    /**
     * Weak keys and weak listener references let both values and listeners be collected.
     */
    val listeners = WeakHashMap<Any, Set<WeakReference<ObjectListener>>>()

    // Notifies every listener registered for the value that has not been collected yet
    fun notifyListeners(value: Any) {
        listeners[value]?.mapNotNull { it.get() }.orEmpty().forEach { listener ->
            listener.onValue(value)
        }
    }
}
