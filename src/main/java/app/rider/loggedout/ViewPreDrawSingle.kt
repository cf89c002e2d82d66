/*
 * Turns a view's next pre-draw pass into a Single. Subscribing registers a one-shot pre-draw
 * listener. When that listener fires, the Single succeeds with the view itself. The source is
 * meant to be passed to Single.create.
 */
package app.rider.loggedout

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class ViewPreDrawSingle(private val view: View): SingleOnSubscribe<View> {
    override fun subscribe(emitter: SingleEmitter<View>) {
        // A dispose before the next draw takes the listener off the view.
        OneShotPreDrawListener.add(view, PreDrawRunnable(view, emitter))
            .let { listener -> emitter.setCancellable(listener::removeListener) }
    }

    private class PreDrawRunnable(
            private val view: View,
            private val emitter: SingleEmitter<View>
    ): Runnable {
        /**
         * This runs once, on the first pre-draw after subscription.
         */
        override fun run() {
            emitter.onSuccess(view)
        }
    }
}
