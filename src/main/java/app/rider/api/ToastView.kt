/*
 * Builds a Toast whose view is a ToastView inflated from rider_toast_view, with the given text.
 * makeToast maps the SHORT or LONG duration to the matching Toast constant and places the toast at
 * the bottom center. It returns the toast without showing it, so the caller must call show().
 */
package app.rider.api

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.core.ListenerRegistry
import app.util.dpToIntPx
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView

class ToastView(context: Context) : TadaConstraintLayout(context) {

    internal companion object ToastFactory {
        fun makeToast(context: Context, text: String, duration: ToastDuration): Toast {
            val toast = Toast(context)
            val view = ToastView(context)
            view.textView.setText(text)
            toast.view = view

            // The y offset passed to setGravity, which lifts the toast 86dp above the bottom edge.
            val bottomPadding = context.dpToIntPx(86)

            val toastDuration = when (duration) {
                ToastDuration.SHORT -> Toast.LENGTH_SHORT
                ToastDuration.LONG -> Toast.LENGTH_LONG
            }
            // With BOTTOM gravity, the y offset is measured upward from the bottom of the screen.
            val gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            toast.setGravity(gravity, 0, bottomPadding)
            toast.setDuration(toastDuration)
            return toast
        }
    }
    val textView: TadaTextView by viewPropertyFromFactory(R.id.text)
    init {
        View.inflate(context, R.layout.rider_toast_view, this)
        ListenerRegistry.notifyListeners(this)
    }

    internal enum class ToastDuration {
        SHORT, LONG
    }
}
