package app.signup

import android.view.View
import io.reactivex.rxjava3.functions.Function

import io.reactivex.rxjava3.core.Single

// Emits the view right away once it has a size, otherwise on its next pre-draw
object ViewReadyMapper : Function<View, Single<View>> {
    override fun apply(view: View): Single<View> {
        // Both sides must be positive: a 1080x0 view waits for pre-draw.
        return if (view.width > 0 && view.height > 0) Single.just(view) else Single.create(ViewSingle<View>(view))
    }
}
