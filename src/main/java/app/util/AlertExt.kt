/*
 * Button shorthands for the app's alert dialog builder, which pass a string resource and an
 * optional click action on to setOkButton or setCancelButton, plus two helpers that tie a dialog
 * to its owner's active state. Java sees these functions in the AppExtensions class, which is
 * shared with the package's other files that carry the same JvmName.
 */
@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.app.Dialog
import androidx.annotation.StringRes
import app.alert.AlertDialog
import app.alert.AlertDialogBuilder
import app.lifecycle.ActiveStateSource
import io.reactivex.rxjava3.disposables.Disposable
import kr.co.talvatix.tada.R

// Buttons of the app's alert dialogs

fun AlertDialogBuilder.okButton(action: (() -> Unit)? = null) = setOkButton(R.string.common_ok, onClick = action)

fun AlertDialogBuilder.okButtonDefault() = okButton()

/**
 * Same name as setOkButton but takes the action only. The call in okButton passes a resource and a
 * named onClick, so it resolves to another overload and does not loop back here.
 */
fun AlertDialogBuilder.setOkButton(action: (() -> Unit)?) = okButton(action)

fun AlertDialogBuilder.yesButton(action: (() -> Unit)?) = setOkButton(R.string.common_confirm, onClick = action)

fun AlertDialogBuilder.retryButton(action: (() -> Unit)?) = setOkButton(R.string.common_retry, onClick = action)

fun AlertDialogBuilder.cancelButton(action: (() -> Unit)? = null) = setCancelButton(R.string.common_cancel, action)

fun AlertDialogBuilder.cancelButton(@StringRes textRes: Int, action: (() -> Unit)? = null) = setCancelButton(textRes, action)

fun AlertDialogBuilder.cancelButtonDefault() = cancelButton()

fun AlertDialogBuilder.noButton(action: (() -> Unit)?) = setCancelButton(R.string.common_cancel, action)

/** Shows the dialog until a button closes it or the owner becomes inactive. */
fun AlertDialog.showAndSubscribe(owner: ActiveStateSource): Disposable =
    observeResult().untilInactiveMaybe(owner).subscribe({}, {})

/** Shows the dialog and dismisses it when the owner becomes inactive. */
fun Dialog.showWith(owner: ActiveStateSource): Disposable {
    show()
    // take(1) dismisses once, on the first inactive state. Errors from the stream are dropped.
    return owner.valueStream().filter { app.core.InactiveStatePredicate.test(it) }.take(1)
        .subscribe({ dismiss() }, {})
}
