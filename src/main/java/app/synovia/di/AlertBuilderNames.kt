package app.synovia.di

import app.alert.AlertDialogBuilder

/** Whether the alert can be closed other than through its buttons. */
fun AlertDialogBuilder.setCancelable(cancelable: Boolean) {
    this.cancelable = cancelable
}
