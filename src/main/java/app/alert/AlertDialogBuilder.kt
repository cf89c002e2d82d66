/*
 * Collects the settings for one alert: title and message (each as a resource id or a string), an
 * icon or image, a loading flag, cancelability, buttons and a dismiss callback. The caller's
 * lambda in AlertDialogFactory.buildDialog fills these fields, and the factory then reads them
 * once to build the dialog. Buttons come either as the negative/positive pair from setCancelButton
 * and setOkButton or as an explicit list from configureButtons. When the list is set, it takes
 * precedence over the pair.
 */
package app.alert

import android.content.Context
import androidx.annotation.StringRes
import io.reactivex.rxjava3.core.Completable
import kr.co.talvatix.tada.model.Image

class AlertDialogBuilder(
    @JvmField
    val context: Context,
    val destroySignal: Completable
) {
    var titleResId: Int? = null
    @JvmField
    var title: String? = null
    @JvmField
    var messageResId: Int? = null
    @JvmField
    var message: String? = null
    var iconResId: Int? = null
    @JvmField
    var image: Image? = null
    @JvmField
    var loading: Boolean = false

    var cancelable: Boolean = true
    var positiveButton: ButtonSpec? = null
    var negativeButton: ButtonSpec? = null
    /**
     * When this is non-null, the factory binds its entries in list order with their own actions
     * and ignores positiveButton and negativeButton.
     */
    var buttons: List<Pair<ButtonSpec, AlertDialog.AlertAction>>? = null

    var onDismiss: (() -> Unit)? = null

    fun setCancelButton(
        @StringRes textRes: Int, onClick: (() -> Unit)? = null
    ) {
        negativeButton = ButtonSpec(
            textResId = textRes,
            text = null,
            style = AlertDialog.Style.CANCEL,
            onClick = onClick
        )
    }

    fun setOkButton(
        @StringRes textRes: Int,
        destructive: Boolean = false,
        onClick: (() -> Unit)? = null
    ) {
        positiveButton = ButtonSpec(
            textResId = textRes,
            text = null,
            style = if (destructive) AlertDialog.Style.DESTRUCTIVE else AlertDialog.Style.OK,
            onClick = onClick
        )
    }

    /**
     * Replaces any earlier list. An empty block still sets a non-null empty list, which gives a
     * dialog with no buttons.
     */
    fun configureButtons(block: ButtonsBuilder.() -> Unit) {
        val builder = ButtonsBuilder()
        builder.block()
        buttons = builder.buttons
    }

    class ButtonsBuilder {
        val buttons = mutableListOf<Pair<ButtonSpec, AlertDialog.AlertAction>>()

        fun addResourceButton(
            @StringRes titleRes: Int,
            style: AlertDialog.Style,
            action: AlertDialog.AlertAction,
            onClick: (() -> Unit)? = null
        ) {
            val buttonSpec = ButtonSpec(textResId = titleRes, text = null, style = style, onClick = onClick)
            buttons.add(buttonSpec to action)
        }

        fun addTextButton(
            text: String,
            style: AlertDialog.Style,
            action: AlertDialog.AlertAction,
            onClick: (() -> Unit)?
        ) {
            val buttonSpec = ButtonSpec(textResId = null, text = text, style = style, onClick = onClick)
            buttons.add(buttonSpec to action)
        }
    }

    class ButtonSpec(
        @StringRes val textResId: Int? = null,
        val text: String? = null,
        var style: AlertDialog.Style,
        val onClick: (() -> Unit)? = null
    ) {
        /**
         * A resource id takes priority over text. With neither set, the label is an empty string.
         */
        fun resolveText(context: Context): String {
            return if (textResId != null) context.getString(textResId) else text ?: ""
        }
    }
}
