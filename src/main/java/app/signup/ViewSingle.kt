package app.signup

import android.view.View
import androidx.core.view.doOnPreDraw
import io.reactivex.rxjava3.core.a0
import io.reactivex.rxjava3.core.y

class ViewSingle<T>(
    val view: View
) : a0<View> {
    override fun a(emitter: y<View>) {
        // Emits the view once, on its next pre-draw; if no pre-draw happens it never emits.
        view.doOnPreDraw {
            emitter.onSuccess(it)
        }
    }
}
