/*
 * Emits the view at once if it already has nonzero width and height. Otherwise it waits for the
 * view's next pre-draw pass through PreDrawSingle.
 */
package app.phonenumber.di

import android.view.View
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ViewReadyMapper : Function<View, @JvmSuppressWildcards Single<View>> {

    override fun apply(view : View) : Single<View> =
        if (view.width > 0 && view.height > 0) {
            Single.just(view)
        } else {
            Single.create(PreDrawSingle<View>(view))
        }
}
