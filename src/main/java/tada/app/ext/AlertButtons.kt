package tada.app.ext

import app.alert.AlertDialog
import app.alert.AlertDialogBuilder
import app.lifecycle.ActiveStateSource
import app.util.showAndSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import kr.co.talvatix.tada.R

// Buttons of the app's alert dialogs under the names the synovia confirm screen uses.

/** An OK button; reports POSITIVE. */
fun AlertDialogBuilder.positiveButton(action: (() -> Unit)? = null) = setOkButton(R.string.common_ok, onClick = action)

/** A confirm button; reports POSITIVE. */
fun AlertDialogBuilder.confirmButton(action: (() -> Unit)? = null) = setOkButton(R.string.common_confirm, onClick = action)

/** A cancel button; reports NEGATIVE. */
fun AlertDialogBuilder.negativeButton(action: (() -> Unit)? = null) = setCancelButton(R.string.common_cancel, action)

/** Shows the dialog until a button closes it or the owner becomes inactive. */
fun AlertDialog.showUntilInactive(owner: ActiveStateSource): Disposable = showAndSubscribe(owner)
