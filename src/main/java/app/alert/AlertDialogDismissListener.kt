/*
 * Adapts a platform dismiss callback to the builder's onDismiss, which is read only at the moment
 * of dismissal.
 */
package app.alert

import android.content.DialogInterface

class AlertDialogDismissListener(
    private val builder: AlertDialogBuilder
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        builder.onDismiss?.invoke()
    }
}
