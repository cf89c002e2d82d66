package app.rider.alert

import app.alert.AlertDialog
import io.reactivex.rxjava3.core.Maybe

/** The dialog AlertDialogFactory.buildDialog gives, as the main screen's handlers name it. */
typealias AlertDialogWrapper = AlertDialog

/** Shows the dialog on subscribe; gives the button chosen, or completes empty when it was dismissed. */
fun AlertDialog.showMaybe(): Maybe<AlertDialog.AlertAction> = observeResult()
