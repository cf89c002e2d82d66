package rider.synovia.confirm

import app.alert.AlertDialog
import app.alert.AlertDialogBuilder
import app.alert.AlertDialogFactory
import app.util.okButton
import io.reactivex.rxjava3.core.Maybe

// Alert helpers under the names the synovia confirm presenter uses.

/**
 * Builds an alert; T names the kind of dialog the caller means and is not used otherwise. An alert
 * given no button gets an OK button, so it can always be closed.
 */
@Suppress("UNUSED_TYPE_PARAMETER")
fun <T> AlertDialogFactory.create(block: AlertDialogBuilder.() -> Unit): AlertDialog = buildDialog {
    block()
    if (buttons == null && positiveButton == null && negativeButton == null) okButton()
}

/** The title as a string resource id. */
var AlertDialogBuilder.titleRes: Int?
    get() = titleResId
    set(value) {
        titleResId = value
    }

/** The message as a string resource id. */
var AlertDialogBuilder.messageRes: Int?
    get() = messageResId
    set(value) {
        messageResId = value
    }

/** Emits true for the positive button and false for the negative one; empty when closed otherwise. */
fun AlertDialog.showForResult(): Maybe<Boolean> =
    observeResult().map { it == AlertDialog.AlertAction.POSITIVE }
