/*
 * Mutable holder of alert settings: texts, whether the alert can be cancelled, and optional
 * negative and positive button specs that BottomSheetDialog.bind reads.
 */
package app.alert

import android.content.Context
import androidx.annotation.StringRes
import app.lifecycle.LifecycleRibActivity

class AlertBuilder(val activity: LifecycleRibActivity) {
    var title: String? = null
    var subtitle: String? = null
    var message: String? = null
    var cancelable: Boolean = true
    var positiveButton: ButtonSpec? = null
    var negativeButton: ButtonSpec? = null

    class ButtonSpec(
        @StringRes val textResource: Int? = null,
        val text: String? = null,
        var style: ButtonStyle,
        val action: (() -> Unit)? = null
    ) {
        /**
         * The string resource wins over text; with neither set, the label is an empty string.
         */
        fun getText(context: Context) =
            if (textResource != null) context.getString(textResource)
            else text ?: ""
    }
}
