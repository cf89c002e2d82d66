/*
 * Single source that emits the view on its next pre-draw pass; ViewReadyMapper uses it when the
 * view has no size.
 */
package app.signup

import android.view.View
import androidx.core.view.doOnPreDraw
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class ViewSingle<T>(
    val view: View
) : SingleOnSubscribe<View> {
    override fun subscribe(emitter: SingleEmitter<View>) {
        view.doOnPreDraw {
            emitter.onSuccess(it)
        }
    }
}
