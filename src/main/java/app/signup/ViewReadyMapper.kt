package app.signup

import android.view.View
import io.reactivex.rxjava3.core.w
import io.reactivex.rxjava3.functions.Function

// Emits the view right away once it has a size, otherwise on its next pre-draw
object ViewReadyMapper : Function<View, w<View>> {
    override fun apply(view: View): w<View> {
        // Both sides must be positive: a 1080x0 view waits for pre-draw.
        return if (view.width > 0 && view.height > 0) w.u(view) else w.j(ViewSingle<View>(view))
    }
}
