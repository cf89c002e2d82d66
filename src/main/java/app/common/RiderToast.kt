package app.common

import android.content.Context
import android.widget.Toast
import app.rider.api.ToastView

/**
 * The app's styled toast (ToastView) under the name the main screen calls it by.
 */
object RiderToast {
    enum class Duration { SHORT, LONG }

    fun makeText(context: Context, text: String, duration: Duration): Toast =
        ToastView.makeToast(
            context, text,
            if (duration == Duration.SHORT) ToastView.ToastDuration.SHORT else ToastView.ToastDuration.LONG
        )
}
