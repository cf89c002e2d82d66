package app.invitation

import app.alert.AlertDialogBuilder

/** What the dialog runs when it is dismissed (the builder's onDismiss). */
var AlertDialogBuilder.onDismissListener: (() -> Unit)?
    get() = onDismiss
    set(value) {
        onDismiss = value
    }
