/*
 * Dismisses the held dialog on any ActiveState, whatever its value.
 */
package app.core

import android.app.Dialog
import app.lifecycle.ActiveState

class DismissDialogFunction(
    private val dialog: Dialog
) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        dialog.dismiss()
    }
}
