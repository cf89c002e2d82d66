/*
 * Ties a Disposable to a dialog: any dismiss it hears disposes the subscription.
 */
package app.core

import android.content.DialogInterface
import io.reactivex.rxjava3.disposables.Disposable

class DisposeOnDismissListener(
    private val disposable: Disposable
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        disposable.dispose()
    }
}
