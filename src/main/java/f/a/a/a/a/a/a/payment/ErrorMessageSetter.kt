/*
 * Sets an alert dialog's message from a shared reference cell and adds an OK button.
 */
package f.a.a.a.a.a.a.payment

import app.alert.AlertDialogBuilder
import app.util.okButton
import kotlin.jvm.internal.Ref

class ErrorMessageSetter(private val messageRes: Ref.ObjectRef<Int?>) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alert: AlertDialogBuilder) {
        // The element is read when the dialog is built, not when this object is created, so the
        // latest value is used.
        alert.messageResId = messageRes.element
        alert.okButton()
    }
}
