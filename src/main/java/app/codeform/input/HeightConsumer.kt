/*
 * Pushes each detected keyboard height to every registered listener, then onto the observer's
 * heightSubject.
 */
package app.codeform.input

import io.reactivex.rxjava3.functions.Consumer

internal class HeightConsumer<T>(
        private val parent: KeyboardHeightObserver
) : Consumer<Any> {
    override fun accept(t: Any) {
        val it = t as Int
        // map copies the list, so a listener removed during notification does not disturb the
        // loop.
        parent.listeners.map { it }.forEach {
            parent.notifyListener(it, t)
        }

        parent.heightSubject.onNext(it)
    }
}
