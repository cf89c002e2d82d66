package app.phonenumber.di

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class PreDrawSingle<T>(
    private val view : View) : SingleOnSubscribe<View> {

    override fun subscribe(
        emitter : SingleEmitter<View>) {
        // Emits the view on its next pre-draw pass; the listener removes itself after firing once.
        // A dispose before that pass takes the listener off the view.
        OneShotPreDrawListener.add(view) {
            emitter.onSuccess(view)
        }.let { listener -> emitter.setCancellable(listener::removeListener) }
    }
}
