package app.alert

import app.util.okButton

/**
 * A notice from the server: its title and message with one OK button, which reports POSITIVE.
 */
class DismissMessage(private val message: String, private val title: String) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.message = message
        builder.title = title
        builder.okButton()
    }
}
