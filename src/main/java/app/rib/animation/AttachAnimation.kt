package app.rib.animation

import android.view.View

/**
 * How an attached child's view comes in: a fade from transparent over [durationMillis].
 */
class AttachAnimation(val durationMillis: Long) {

    /** Fades [view] in; the view ends fully opaque. */
    fun play(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(durationMillis).start()
    }
}
