package app.rider.loggedout

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Emits the view once, just before its next draw, then the one-shot listener removes itself.
 */
class ViewPreDrawSingle(private val view: View): SingleOnSubscribe<View> {
    override fun subscribe(emitter: SingleEmitter<View>) {
        OneShotPreDrawListener.add(view, PreDrawRunnable(view, emitter))
    }

    private class PreDrawRunnable(
            private val view: View,
            private val emitter: SingleEmitter<View>
    ): Runnable {
        override fun run() {
            emitter.onSuccess(view)
        }
    }
}
